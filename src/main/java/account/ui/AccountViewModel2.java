/*
 * Holds state for an account screen: a list flow taken from the manager's config, and a boolean
 * flag flow that starts at false. A prefetch coroutine is started as soon as the model is built.
 */
package account.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.invoke.SafeInvoker2;
import app.invoke.SafeInvoker;

import effects.AppConfig;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/** @noinspection ALL*/
public final class AccountViewModel2 extends ViewModel {
       public AccountViewModel2(SafeInvoker source, SafeInvoker2 manager, AppConfig preferences) {
      super();
      this.source = source;
      this.preferences = preferences;
      this.flow = manager.config.flow;
      this.enabledState = StateFlowKt.MutableStateFlow(false);
      // enabled and enabledState are the same flow object, so a write through one is seen through
      // the other.
      this.enabled = this.enabledState;
      // The launch comes last, after every field is assigned, because the coroutine receives this
      // instance. It runs in the view model scope, so clearing the model cancels it.
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrefetchLambda(this,  null));
   }
    public final MutableStateFlow<java.util.List<cooperation.Cooperation2>> flow;
            public final MutableStateFlow enabledState;
          public final MutableStateFlow<Boolean> enabled;
          public final SafeInvoker source;
          public final AppConfig preferences;
}
