/*
 * Holds paging state for a novel list and works out how many pages a query spans. Two coroutines
 * are started in viewModelScope on creation. loadPage turns the page count into the list of page
 * numbers from 1 to n.
 */
package novel.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.actions.NovelRequest as NovelQuery
import app.novel.NovelRepository
import ads.Prefs as PreferenceStore
import app.settings2.SettingsRepository

class NovelPageCountViewModel(
    val query: NovelQuery,
    val isDownloaded: Boolean,
    val novelRepository: NovelRepository,
    val settingsRepository: SettingsRepository,
    val preferenceStore: PreferenceStore
) : ViewModel() {
    val logger by NovaLogger()

    val pageCountState = MutableStateFlow(PagingData.empty<Any>())

    val pageCountFlow = pageCountState

    val pageCalculator by lazy(PageCalculatorProvider(this, 1))

    val isLoadingState = MutableStateFlow(false)

    init {
        // Both tasks start at construction and are cancelled when the view model is cleared.
        viewModelScope.launch(block = NovelPageLoadTask(this))
        viewModelScope.launch(block = NovelPageObserveTask(this))
    }

    /**
     * Number of pages needed for all results of [query], a started page counting as a whole one.
     */
    suspend fun calculatePageCount(query: NovelQuery): Int {
        val total = novelRepository.fetchComics(query).total
        logger.debug("計算隨機頁數, 總筆數 = " + total)
        val pageSize = query.pageSize
        // This is ceiling division: a total of 45 with a page size of 20 gives 2 full pages plus a
        // remainder of 5, so the count is 3. A total of 0 gives 0, and loadPage then returns an
        // empty list.
        val remainder = if ((total % pageSize).toInt() == 0) 0 else 1
        return (total / pageSize).toInt() + remainder
    }

    /** Loads the list's ads again. */
    suspend fun refreshNovel() = AdPreloader(this).run()

    /** The list's page numbers, from 1 to its page count. */
    suspend fun loadPage(): List<Int> = (1..calculatePageCount(query)).toList()
}
