/*
 * Keeps a domain list screen's state in domainState, which starts null. On construction it
 * launches DomainListLoadCoroutine in viewModelScope, with LogConfig.defaultStore as extra
 * context.
 */
package app.develop.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.flow2.LogConfig;
import app.prefs.DomainHolder;

import effects.AppConfig;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DomainListViewModel extends ViewModel {

    public final AppConfig appConfig;
    public final DomainHolder domainHolder;
    public final MutableStateFlow domainState;
    public final MutableStateFlow domainStateFlow;

    public DomainListViewModel(DomainHolder domainHolder, AppConfig appConfig) {
        this.domainHolder = domainHolder;
        this.appConfig = appConfig;

        this.domainState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        // domainStateFlow is the same object as domainState, so a write through either name
        // reaches collectors of both.
        this.domainStateFlow = domainState;

        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), LogConfig.defaultStore, kotlinx.coroutines.CoroutineStart.DEFAULT, new DomainListLoadCoroutine(this, null));

    }

}
