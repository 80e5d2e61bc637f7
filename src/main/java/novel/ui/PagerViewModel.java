/*
 * View model that holds a repository and preferences and exposes a state flow of LoadState values.
 * Its constructor starts ChapterListLoader in viewModelScope, so loading begins as soon as the
 * object is built and is cancelled when the view model is cleared.
 */
package novel.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.actions.ActionHandler;
import app.actions.NovelInfo;
import app.prefs.CoverKeyProvider;
import kotlin.Lazy;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import state.LoadState;
import v2.LazyStateInit;

public final class PagerViewModel extends ViewModel {

    public final ActionHandler repository;
    public final CoverKeyProvider preferences;
    public final Lazy lazyState;
    public final MutableStateFlow uiState;
    public final MutableStateFlow<LoadState<List<NovelInfo>>> uiStateFlow;

    public PagerViewModel(ActionHandler repository, CoverKeyProvider preferences) {
        this.repository = repository;
        this.preferences = preferences;

        this.lazyState = kotlin.LazyKt.lazy(new LazyStateInit(this, 11));

        // Starts as null, so collectors can see null before any LoadState is set.
        this.uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        // This is the same flow object as uiState, only typed; a write through either is seen
        // through both.
        this.uiStateFlow = this.uiState;

        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ChapterListLoader(this).invoke(continuation));
    }
}
