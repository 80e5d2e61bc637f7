/*
 * Starts a paging load in the view model's scope when the page index lies inside the bounds of
 * fontSizeRange: case 0 launches PagingLoadEffect when below its last value, other cases launch
 * PagingEffects when above its first.
 */
package novel.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class ScrollPageTrigger(
    private val caseId: Int,
    private val pageIndex: Int,
    private val viewModel: NovelViewModel2
) {
    operator fun invoke() {
        when (caseId) {
            0 -> {
                if (pageIndex < fontSizeRange.last) {
                    viewModel.viewModelScope.launch { PagingLoadEffect(viewModel)() }
                }
            }

            else -> {
                if (pageIndex > fontSizeRange.first) {
                    viewModel.viewModelScope.launch { PagingEffects(viewModel)() }
                }
            }
        }
    }
}
