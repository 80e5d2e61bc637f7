/*
 * A single shared do-nothing callback for places that require a lambda.
 */
package app.chapter

class EmptyLambda : () -> Unit {
    override fun invoke() {}

    companion object {
        val INSTANCE = EmptyLambda()
    }
}
