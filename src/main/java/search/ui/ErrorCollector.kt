package search.ui

import android.content.Context
import app.auth.showStyledToast
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadSuccess

/**
 * Shows what a reader's error state holds as a toast in [context] (kind 2: the comic reader's
 * errorStateOut). A favourite toggle reports LoadSuccess with the new favourite flag, or ErrorState
 * when it failed; a load or page-change failure reports its Throwable. The initial null shows
 * nothing. Kind 0 is the search's: SearchViewModel.searchEvents reports the length of a keyword too
 * short to search.
 */
class ErrorCollector(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            // As the video's favourite result: only a new favourite is reported.
            is LoadSuccess<*> -> if (value.data == true) context.showStyledToast("收藏成功")
            is ErrorState -> context.showStyledToast("切換收藏失敗\n(${value.error.localizedMessage})")
            is Throwable -> context.showStyledToast(value.toString())
            is Int -> context.showStyledToast(KEYWORD_TOO_SHORT)
        }
    }
}
