/*
 * Zero-argument provider that returns the default style data, which has no header image.
 */
package app.ui.coinnotenough

import kotlin.jvm.internal.Lambda

internal object CoinNotEnoughStyleDataFactory :
    Lambda<CoinNotEnoughStyleData>(0),
    Function0<CoinNotEnoughStyleData> {
    override fun invoke(): CoinNotEnoughStyleData = CoinNotEnoughStyleData()
}
