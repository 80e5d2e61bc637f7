package app.paging

import app.render.SubtitleTimeline

class FlowListCollector(private val owner: SubtitleTimeline) {
    // Loads the current list, starts the job, then emits every entry in order.
    suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<nd.e0_2>) {
        // The list is read before start() runs, so the emitted entries are the ones present at
        // that point.
        val list = (owner.cueBuilder as ag.t_2).c() as List<nd.e0_2>
        (owner.frames as kotlinx.coroutines.Job).start()
        list.forEach { collector.emit(it) }
    }
}
