package novel.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.actions.ActionHandler;
import app.prefs.CoverKeyProvider;
import md.LazyValue;
import pe.CoroutineLauncher;
import re.ChannelStateFactory;
import re.MutableStateFlow;
import v2.LazyStateInit;

public final class PagerViewModel extends ViewModel {

    public final ActionHandler repository;
    public final CoverKeyProvider preferences;
    public final LazyValue lazyState;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;

    public PagerViewModel(ActionHandler repository, CoverKeyProvider preferences) {
        this.repository = repository;
        this.preferences = preferences;

        this.lazyState = android.support.v4.media.session.b_2.u(new LazyStateInit(this, 11));

        // Starts as null, so readers must handle null until a value is set.
        this.uiState = ChannelStateFactory.create(null);
        // Same instance as uiState, not a copy; a write through either is seen by both.
        this.uiStateFlow = this.uiState;

        // Loading starts in the constructor on viewModelScope, so it is cancelled when the view
        // model is cleared.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                null,
                new ChapterListLoader(this, null),
                3
        );
    }
}
