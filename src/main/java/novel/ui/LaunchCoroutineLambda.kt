package novel.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewState

/** The progress panel's previous (kind 0) and next (kind 1) buttons: in [scope], [pageState] turns one page back or on, within its pages. */
class LaunchCoroutineLambda(
    private val scope: CoroutineScope,
    private val pageState: MutableState<PTQBookPageViewState>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val state = pageState.value
            val page = (state.currentPage ?: 0) + if (kind == 0) -1 else 1
            pageState.value = state.copy(currentPage = page.coerceIn(0, (state.pageCount - 1).coerceAtLeast(0)))
        }
    }
}
