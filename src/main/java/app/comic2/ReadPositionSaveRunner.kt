/*
 * Collects the view model's scroll-event stream and hands each event to a ScrollRestoreCollector
 * built from the list and scrolling state. Because collectLatest is used, a newer event cancels a
 * handler that has not finished, and the call suspends for as long as collection runs.
 */
package app.comic2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ReadPositionSaveRunner(
    viewModel: ComicReaderViewModel,
    scope: CoroutineScope,
    listState: LazyListState,
    timestampState: MutableLongState,
    isScrollingState: State<Boolean>,
) {
    viewModel
        .switchRequests
        .collectLatest(
            action = ScrollRestoreCollector(
                scope = scope,
                listState = listState,
                timestampState = timestampState,
                isScrollingState = isScrollingState,
            )::invoke,
        )
}
