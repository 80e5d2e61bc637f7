package search.ui

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import search.ui.ErrorCollector as ContextFlowCollector

// Collects the view model's search events with a Context-bound collector
class SearchEffectCollector(
    private val viewModel: SearchViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as collection runs. Cancelling the launching scope stops it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchEvents.collect(ContextFlowCollector(context, 0))
    }
}
