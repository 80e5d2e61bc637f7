/*
 * A callback that does nothing; passed as onBack to swallow back presses.
 */
package app.compose.screens

object EmptyLambda : Function0<Unit> {
    override fun invoke() {
        // no op
    }
}
