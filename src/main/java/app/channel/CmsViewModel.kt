/*
 * Holds a query, its collaborators and four state flows, and starts a load on construction. The
 * loading, error and data flows start null and the refreshing flag starts false. The init block
 * then launches QueryResultLoader in viewModelScope, so the load is cancelled when the view model
 * is cleared.
 */
package app.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evtanex.nova.core.ui.model.Query

import app.prefs.ThemeHolder
import app.prefs.CoverKeyProvider
import app.prefs.VideoQueryRetry

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import app.comic.domain.DownloadRepository

import app.actions.ActionHandler

public class CmsViewModel(
    query: Query,
    repository: VideoQueryRetry,
    themeHolder: ThemeHolder,
    settings: DownloadRepository,
    coverKeyProvider: CoverKeyProvider,
    session: ActionHandler,
) : ViewModel() {
    public val query: Query

    val repository: VideoQueryRetry

    val settings: DownloadRepository

    val session: ActionHandler

    val loadingState: MutableStateFlow<Any?>

    val errorState: MutableStateFlow<Any?>

    public val dataState: MutableStateFlow<Any?>

    val refreshing: MutableStateFlow<Boolean>

    init {
        this.query = query
        this.repository = repository
        this.settings = settings
        this.session = session
        val initialValue: Any? = null
        this.loadingState = MutableStateFlow(initialValue)
        this.errorState = MutableStateFlow(initialValue)
        this.dataState = MutableStateFlow(initialValue)
        this.refreshing = MutableStateFlow(false)
        // Launched last, so every field is assigned before the loader can run, even if the scope's
        // dispatcher starts it immediately during construction.
        viewModelScope.launch { QueryResultLoader(this@CmsViewModel, false).load() }
    }
}
