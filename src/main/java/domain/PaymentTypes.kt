package domain

import app.util3.ComicFilterOption

/** The filter option of a payment-type code as the CMS sends it: 1 free, 2 coins, 3 VIP, any other none. */
fun paymentTypeOf(code: Int): ComicFilterOption? = when (code) {
    1 -> ComicFilterOption.Free
    2 -> ComicFilterOption.Coin
    3 -> ComicFilterOption.Vip
    else -> null
}
