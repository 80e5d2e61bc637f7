/*
 * Builds a Pager with 30-item pages, using ShuffledVideoPagingSource when isTesting is true and
 * VideoPagingSource otherwise, and copies each PagingData it emits into pagingData.
 * cachedIn(viewModelScope) keeps loaded pages for the view model's lifetime, and collect keeps
 * this function suspended for as long as the flow emits.
 */
package shortvideo.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.update
import shortvideo.ui.ShortVideosViewModel as NovelViewModel

/**
 * 获取数据协程
 */
suspend fun NovelViewModel.fetchData() {
    logger.debug("fetchData")
    if (isTesting) {
        Pager(
            config = PagingConfig(
                pageSize = 30,
            ),
            pagingSourceFactory = { ShuffledVideoPagingSource(api, query) }
        ).flow.cachedIn(viewModelScope).collect { result ->
            pagingData.update { result }
        }
    } else {
        Pager(
            config = PagingConfig(
                pageSize = 30,
            ),
            pagingSourceFactory = { VideoPagingSource(api, query) }
        ).flow.cachedIn(viewModelScope).collect { result ->
            pagingData.update { result }
        }
    }
}
