package novel.ui

import app.actions.NovelInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** The chapter the member last read in the novel of [upstream], null when none. */
class ChapterFlowMapper(private val upstream: StateFlow<NovelInfo?>, private val kind: Int) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.map { it?.lastReadChapterId }.collect(collector)
    }
}
