package app.comic2

/**
 * Callback that does nothing.
 */
class UnitLambda : () -> Unit {
    override fun invoke() {

    }

    /**
     * Holds no state, so this one instance can serve every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = UnitLambda()
    }
}
