package shortvideo.ui

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.model.MediaItem
import domain.VideoQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * transformLatest block of [UserVideosViewModel]: [kind] 6, and any other kind, pages the short
 * videos of the query it gets, in pages of the query's size.
 */
class PagerTransform(
    private val completion: Continuation<Unit>?,
    private val viewModel: UserVideosViewModel,
    private val kind: Int,
) : suspend (FlowCollector<PagingData<MediaItem>>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<MediaItem>>, value: Any?) {
        val query = value as VideoQuery
        collector.emitAll(
            Pager(
                config = PagingConfig(pageSize = query.pageSize),
                pagingSourceFactory = { VideoPagingSource(viewModel.videoSource.dataSource, query) },
            ).flow
        )
    }
}
