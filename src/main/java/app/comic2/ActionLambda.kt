package app.comic2

/**
 * Runs [action]; mode 9 passes the action's result through, every other mode returns Unit.
 */
internal class ActionLambda(

    private val action: Function0<Any?>,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Only mode 9 returns the result; on either path the action runs exactly once.
        if (mode == 9) {
            return action.invoke()
        }

        action.invoke()
        return Unit
    }
}
