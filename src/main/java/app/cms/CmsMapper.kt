package app.cms

import app.util3.ComicFilterOption

object CmsMapper {
    /** The payment filter that a list route's numeric paymentType names (see [domain.paymentTypeOf]). */
    fun paymentTypeOf(code: Int): ComicFilterOption? = domain.paymentTypeOf(code)

    /** Rethrows the failure that a resumed state machine's result holds (its first step on resuming). */
    @JvmStatic
    fun unwrapFailure(result: Any?) = ResultFailure.rethrow(result)
}
