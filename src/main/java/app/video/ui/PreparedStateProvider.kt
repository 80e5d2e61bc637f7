/*
 * Three shared instances return Unit for kinds 0 and 2. Kind 1 builds a new VideoCoverStyle on
 * every call, so each caller that asks for default state gets its own object.
 */
package app.video.ui

/**
 * State/action providers (Function0: no-op, default VideoCoverStyle, no-op)
 */
class PreparedStateProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> Unit
            1 -> VideoCoverStyle()
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val noOp = PreparedStateProvider(0)

        @JvmField
        val defaultState = PreparedStateProvider(1)

        @JvmField
        val emptyAction = PreparedStateProvider(2)
    }
}
