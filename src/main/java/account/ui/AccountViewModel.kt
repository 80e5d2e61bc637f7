/*
 * Holds the paged lists and header data for an account screen: four Pager flows for comics,
 * novels, videos and short videos, plus tab and title flows built lazily. Each of these sources is
 * a ScreenActions built over this view model with a different count. The pager flows are set up
 * during construction but only load pages once a collector subscribes. cachedIn keeps the loaded
 * pages in viewModelScope, so collecting again after recomposition or a configuration change
 * reuses them until the view model is cleared.
 */
package account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.model.FilterMode
import app.prefs.CoverKeyProvider
import app.prefs.ThemeHolder
import app.prefs.VideoQueryRetry
import app.prefs.VideoQueue
import app.actions.ActionHandler
import app.elrefen.TextClientHolder
import app.comic.domain.DownloadRepository
import effects.AppConfig
import app.comic.CollectionItem
import app.model.Category
import app.model.MediaItem
import app.actions.NovelInfo
import kotlinx.coroutines.flow.Flow

class AccountViewModel(
    val type: FilterMode,
    val profileRepository: VideoQueryRetry,
    val settingsRepository: ThemeHolder,
    val sessionStore: VideoQueue,
    val authService: DownloadRepository,
    val cacheStore: CoverKeyProvider,
    val analytics: ActionHandler,
    val config: TextClientHolder,
    val resources: AppConfig
) : ViewModel() {

    /**
     * The ScreenActions initializer runs once, on the first read of tabs, and the flow it returns
     * is reused after that.
     */
    val tabs: Flow<List<Category>> by lazy(ScreenActions(this, count = 3))

    val title: Flow<String?> by lazy(ScreenActions(this, count = 2))


    val comicFlow = run {
        // Pages hold 100 items, and the next page is requested once the reader is within 2 items
        // of the loaded end. Without placeholders the list holds only loaded items, so its size
        // grows as pages arrive.
        val pagingConfig = PagingConfig(
            100,
            prefetchDistance = 2,
            enablePlaceholders = false,

            )

        // Pager asks the factory for a fresh paging source on each refresh or invalidation,
        // because an invalidated source cannot be reused.
        val pager = Pager<Int, CollectionItem>(
            config = pagingConfig,
            pagingSourceFactory = ScreenActions(
                this,
                count = 4)
        )

        pager
            .flow
            .cachedIn(viewModelScope)
    }

    val novelFlow = run {
        val pagingConfig = PagingConfig(
            100,
            prefetchDistance = 2,
            enablePlaceholders = false,

            )

        val pager = Pager<Int, NovelInfo>(
            config = pagingConfig,
            pagingSourceFactory = ScreenActions(
                this,
                count = 6)
        )

        pager
            .flow
            .cachedIn(viewModelScope)
    }

    val videoFlow = run {
        // Only the page size of 30 is set here. Prefetch distance and placeholders keep
        // PagingConfig's defaults, so prefetching starts 30 items from the loaded end.
        val pagingConfig = PagingConfig(
            30
        )

        val pager = Pager<Int, MediaItem>(
            config = pagingConfig,
            pagingSourceFactory = ScreenActions(this, count = 1)
        )

        pager
            .flow
            .cachedIn(viewModelScope)
    }

    val shortVideoFlow = run {
        val pagingConfig = PagingConfig(
            30
        )

        val pager = Pager<Int, MediaItem>(
            config = pagingConfig,
            pagingSourceFactory = ScreenActions(this, count = 5)
        )

        pager
            .flow
            .cachedIn(viewModelScope)
    }

    /** Where a clicked video's list is queued for the short-video player. */
    val playlistStore: VideoQueue get() = sessionStore
}
