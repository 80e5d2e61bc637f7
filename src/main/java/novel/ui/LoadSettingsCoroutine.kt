/*
 * Passes the chapter reference to the view model's submitAction, suspending until that call
 * returns.
 */
package novel.ui

import app.actions.ChapterRef

internal class LoadSettingsCoroutine(
    private val viewModel: NovelViewModel2,
    private val settingsRepository: ChapterRef,
) {
    suspend operator fun invoke() {
        viewModel.submitAction.submitAction(
            settingsRepository
        )
    }
}
