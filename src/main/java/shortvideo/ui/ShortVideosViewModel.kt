/*
 * Holds paged short-video data and a loading flag. On creation it launches an
 * environment-configuration job and an ad-section load in viewModelScope. fetchPageCount turns a
 * query's total into a page count, while onClearItems and getItems reset and reload the list.
 */
package shortvideo.ui

import app.ads.AdConfig
import ads.Prefs as AdLoader
import app.ads.AdRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.model.MediaItem
import app.prefs.ThemeHolder
import app.prefs.VideoQueue
import domain.VideoDataSource
import domain.VideoQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.announcement2.VideoRepository as VideoRepository2

class ShortVideosViewModel(
    val query: VideoQuery,
    val sourceRepository: ThemeHolder,
    val sourceLoader: VideoQueue,
    private val sectionSource: AdLoader,
    val api: VideoDataSource,
    val isTesting: Boolean,
) : ViewModel() {

    val pagingData = MutableStateFlow(PagingData.empty<MediaItem>())
    /**
     * Same object as pagingData, so a write through either name shows in both.
     */
    val pagingFlow = pagingData
    val loading = MutableStateFlow(false)

    init {
        // The two jobs run concurrently without waiting for each other, and both are cancelled
        // when the view model is cleared.
        viewModelScope.launch(
            block = EnvConfigurationViewModel(
                store = this@ShortVideosViewModel,
            ),
        )
        getRandomPageNumberFromPage()
    }

    suspend fun fetchPageCount(query: VideoQuery): Int {
        // api must be a VideoRepository2, or the cast throws ClassCastException.
        val pagination = (api as VideoRepository2)
            .getShortVideos(query = query)
        val total = pagination.total
        logger.debug("計算隨機頁數, 總筆數 = $total")
        val pageSize = query.pageSize
        // Rounds up: total 25 with pageSize 10 gives 2 full pages plus 1, so 3 pages, while total
        // 20 gives exactly 2.
        val remainder = if ((total % pageSize).toInt() == 0) 0 else 1
        val totalPages = total / pageSize
        return totalPages.toInt() + remainder
    }

    fun getRandomPageNumberFromPage() = viewModelScope.launch {
        sectionSource.load(
            AdRequest(
                page = 1,
                pageSize = 100,
                placement = AdConfig.SectionMore
            )
        )
    }

    /** Empties the list, so a refresh never shows the pages it replaces. */
    fun onClearItems() {
        pagingData.value = PagingData.empty()
    }

    /** Loads the list again from its first page. */
    fun getItems() = viewModelScope.launch { fetchData() }

    /** Where a clicked video's list is queued for the short-video player. */
    val playlistStore: VideoQueue get() = sourceLoader
}
