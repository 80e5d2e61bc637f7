package repository

import app.model.Topic2
import app.prefs.ItemFilter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The body of the short-video player's topic flow: it emits every topic [itemFilter] knows, once. */
class VideoRepositoryFlowBlock(private val itemFilter: ItemFilter, completion: Continuation<*>?) : suspend (FlowCollector<Set<Topic2>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Set<Topic2>>) {
        collector.emit(itemFilter.allItems())
    }
}
