/*
 * Invoking it calls the view model's applyAction.applySetting with true.
 */
package novel.ui

class ShowLoadingCoroutine constructor(
    private val viewModel: NovelViewModel2
) {

    suspend operator fun invoke() {
        viewModel.applyAction.applySetting(true)
    }
}
