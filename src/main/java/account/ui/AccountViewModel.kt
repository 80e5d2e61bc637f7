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

/**
 * Exposes paged lists, each from a ScreenActions source chosen by its count.
 */
class AccountViewModel(
    val type: FilterMode,
    private val profileRepository: VideoQueryRetry,
    private val settingsRepository: ThemeHolder,
    private val sessionStore: VideoQueue,
    private val authService: DownloadRepository,
    private val cacheStore: CoverKeyProvider,
    private val analytics: ActionHandler,
    private val config: TextClientHolder,
    private val resources: AppConfig
) : ViewModel() {

    /**
     * Both states are created on first access, not at construction.
     */
    val loadingState = lazy(ScreenActions(this, count = 3))

    val errorState = lazy(ScreenActions(this, count = 2))


    val nameFlow = run {
        // Pages of 100 with loading two items before the end; placeholders off, so the list holds
        // only loaded items. The first load defaults to 300.
        val pagingConfig = PagingConfig(
            100,
            prefetchDistance = 2,
            enablePlaceholders = false,

            )

        // Pager calls the factory again on every refresh to get a new source.
        val pager = Pager(
            config = pagingConfig,
            pagingSourceFactory = ScreenActions(
                this,
                count = 4)
        )

        // cachedIn keeps loaded pages across recollection and configuration changes until the
        // ViewModel is cleared.
        pager
            .flow
            .cachedIn(viewModelScope)
    }

    val idFlow = run {
        val pagingConfig = PagingConfig(
            100,
            prefetchDistance = 2,
            enablePlaceholders = false,

            )

        val pager = Pager(
            config = pagingConfig,
            pagingSourceFactory = ScreenActions(
                this,
                count = 6)
        )

        pager
            .flow
            .cachedIn(viewModelScope)
    }

    val phoneFlow = run {
        // Page size 30 with defaults: prefetch distance 30, placeholders on, first load 90.
        val pagingConfig = PagingConfig(
            30
        )

        val pager = Pager(
            config = pagingConfig,
            pagingSourceFactory = ScreenActions(this, count = 1)
        )

        pager
            .flow
            .cachedIn(viewModelScope)
    }

    val emailFlow = run {
        val pagingConfig = PagingConfig(
            30
        )

        val pager = Pager(
            config = pagingConfig,
            pagingSourceFactory = ScreenActions(this, count = 5)
        )

        pager
            .flow
            .cachedIn(viewModelScope)
    }

}
