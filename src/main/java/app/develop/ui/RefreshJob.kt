/*
 * Each call to `run` starts one scan of `libraryIndex`.
 */
package app.develop.ui

internal class RefreshJob(
    private val viewModel: DeveloperViewModel,
) {
    suspend fun run() {
        viewModel.libraryIndex.scan()
    }
}
