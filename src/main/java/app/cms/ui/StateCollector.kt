/*
 * A suspend function object that hands each emission of the CollectionItem flow to a
 * MutableStateCollector built over the given state; invoke returns only when the flow completes or
 * the calling coroutine is cancelled.
 */
package app.cms.ui

import androidx.compose.runtime.MutableState
import app.common.MutableStateCollector
import app.comic.CollectionItem
import kotlinx.coroutines.CoroutineScope

/** Collects the item's flow into [state]. */
class StateCollector(
    private val viewModel: CollectionItem,
    private val state: MutableState<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = MutableStateCollector(state, 4)
        viewModel.flow.collect(collector)
    }
}
