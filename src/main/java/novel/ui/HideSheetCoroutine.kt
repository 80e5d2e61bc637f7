/*
 * Clears the view model's syncing flag by passing false to updateSyncing.
 */
package novel.ui

suspend fun hideSheetCoroutine(viewModel: NovelViewModel2) {
    viewModel.updateSyncing(false)
}
