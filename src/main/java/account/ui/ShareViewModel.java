/*
 * Keeps a repository and a settings holder plus one state flow that starts as null; state and
 * stateFlow refer to the same flow.
 */
package account.ui;

import androidx.lifecycle.ViewModel;

import app.prefs.MediaPlayerHolder;
import app.prefs.TimerHolder2;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShareViewModel extends ViewModel {
   public ShareViewModel(TimerHolder2 repository, MediaPlayerHolder settings) {
      super();
      this.repository = repository;
      this.settings = settings;
      // Starting at null means collectors receive null until something sets a value.
      MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
      this.state = state;
      this.stateFlow = state;
   }
    public final MutableStateFlow state;
    public final MediaPlayerHolder settings;

   public final MutableStateFlow stateFlow;
    public final TimerHolder2 repository;
}
