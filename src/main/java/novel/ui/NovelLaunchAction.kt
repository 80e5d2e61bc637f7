/*
 * Turns an integer code into a view model call run in a new coroutine on the given scope. Code 0
 * calls hideLoading, 1 calls showInfo, and any other value calls hideInfo; invoke returns without
 * waiting.
 */
package novel.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NovelLaunchAction(
    private val scope: CoroutineScope,
    private val viewModel: NovelViewModel2,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> scope.launch { viewModel.hideLoading() }
            1 -> scope.launch { viewModel.showInfo() }
            else -> scope.launch { viewModel.hideInfo() }
        }
    }
}
