/*
 * Each of the four shared instances returns Int.MAX_VALUE, and the private index never changes the
 * result.
 */
package app.cms.ui

/**
 * Supplier that always returns [Int.MAX_VALUE].
 */
class MaxIntSupplier private constructor(private val index: Int) : () -> Int {

    override fun invoke(): Int {
        return Int.MAX_VALUE
    }

    companion object {
        val First = MaxIntSupplier(0)
        val Second = MaxIntSupplier(1)
        val Third = MaxIntSupplier(2)
        val Fourth = MaxIntSupplier(3)
    }
}
