package app.comic2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Logs what broke the page-change collection and shows it as the reader's error. */
class OnPageChangeError(
    private val arity: Int,
    private val completion: Continuation<Unit>?,
    private val viewModel: ComicReaderViewModel,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        viewModel.logger().error("頁面變更處理失敗:$error")
        viewModel.errorState.value = error
    }
}
