/*
 * Runs securityAssessor.load(), then calls block with null on success or with the caught
 * Throwable.
 */
package app.develop.ui

internal suspend fun DevelopViewModel.loadCoroutine(
    block: Function1<Throwable?, Unit>
) {
    var failure: Throwable? = null
    try {
        securityAssessor.load()
        block.invoke(null)
        return
    } catch (t: Throwable) {
        failure = t
    }
    val f = failure
    f?.let {
        block.invoke(it)
    }
}
