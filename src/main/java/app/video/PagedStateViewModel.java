package app.video;

import androidx.lifecycle.ViewModelKt;
import app.concurrent.TaskScope;
import app.paging.PageCaching;
import app.paging.PageSettings;
import app.paging.Paginator;
import app.paging.SourceFactory;
import app.prefs.ResultHolder;
import app.streams.StateStream;
import app.ui.component.BaseViewModel;

/**
 * Exposes a paged stream built from a source factory with fixed page settings.
 */
public final class PagedStateViewModel extends BaseViewModel {
    public final ResultHolder resultHolder;
    public final StateStream pagedItems;

    public PagedStateViewModel(ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
        PageSettings settings = new PageSettings(30, 0, 62);
        EnterExitTransitions transitions = new EnterExitTransitions(this, 1);
        Paginator paginator = new Paginator(new SourceFactory(transitions, null), null, settings);
        TaskScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // The paged flow is cached in viewModelScope, so collectors reuse loaded pages until the
        // view model is cleared.
        pagedItems = PageCaching.cache(paginator.flow, viewModelScope);
    }
}
