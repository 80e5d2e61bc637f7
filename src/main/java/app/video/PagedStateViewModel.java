/*
 * Builds a paged flow of producers from a Pager with page size 30, no initial key and a source
 * factory from EnterExitTransitions case 1.
 */
package app.video;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import app.prefs.ResultHolder;
import app.ui.component.BaseViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class PagedStateViewModel extends BaseViewModel {
    public final ResultHolder resultHolder;
    public final Flow producers;

    public PagedStateViewModel(ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
        PagingConfig settings = new PagingConfig(30);
        EnterExitTransitions transitions = new EnterExitTransitions(this, 1);
        Pager paginator = new Pager(settings, null, transitions);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // cachedIn lets every collector share the loaded pages, and the cache ends when the view
        // model scope is cancelled on clear.
        producers = CachedPagingDataKt.cachedIn(paginator.getFlow(), viewModelScope);
    }
}
