package app.cms.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * PageSelectionCollector's update for the item of the current page: [selector] gives the item's
 * flow, and every value it emits goes into [state]. Suspends until the flow completes or the
 * launching coroutine is cancelled.
 */
class StateCollector2(
    private val selector: (Any?) -> Any?,
    private val item: Any?,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (selector(item) as Flow<*>).collect { value -> state.value = value }
    }
}
