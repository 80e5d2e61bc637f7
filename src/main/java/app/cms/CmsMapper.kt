package app.cms

import app.util3.ComicFilterOption

object CmsMapper {
    /** The payment filter that a list route's numeric paymentType names (see [domain.paymentTypeOf]). */
    fun paymentTypeOf(code: Int): ComicFilterOption? = domain.paymentTypeOf(code)
}
