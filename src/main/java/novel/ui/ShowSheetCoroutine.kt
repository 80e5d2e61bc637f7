/*
 * Sets the view model's syncing flag by passing true to updateSyncing.
 */
package novel.ui

suspend fun showSheetCoroutine(viewModel: NovelViewModel2) {
    viewModel.updateSyncing(true)
}
