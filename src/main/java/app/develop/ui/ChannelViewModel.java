/*
 * Holds a channel screen's four injected dependencies, two lazily built values and a loadingState
 * flag that starts false. Construction also launches a coroutine in viewModelScope that passes
 * MultiLambda.onRetry, together with this view model, to GuardedInvokeCoroutine.
 */
package app.develop.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.prefs.BridgeHolder;
import app.prefs.PipeHolder;
import app.prefs.StoreUpdater;

import effects.AppConfig;

import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChannelViewModel extends ViewModel {

    public final BridgeHolder bridgeHolder;
    public final AppConfig appConfig;
    public final StoreUpdater storeUpdater;
    public final MutableStateFlow loadingState;
    public final Lazy lazyValue1;
    public final Lazy lazyValue2;
    public final PipeHolder pipeHolder;

    public ChannelViewModel(StoreUpdater storeUpdater, PipeHolder pipeHolder, BridgeHolder bridgeHolder, AppConfig appConfig) {
        this.storeUpdater = storeUpdater;
        this.pipeHolder = pipeHolder;
        this.bridgeHolder = bridgeHolder;
        this.appConfig = appConfig;

        // ActionProvider with id 2 builds this value only on its first getValue, and it is
        // assigned before the launch below.
        this.lazyValue1 = kotlin.LazyKt.lazy(new ActionProvider(this, 2));

        MultiLambda location = MultiLambda.onRetry;

        // viewModelScope runs on the main-immediate dispatcher, so when this view model is built
        // on the main thread the coroutine can run up to its first suspension before the
        // constructor returns, while lazyValue2 and loadingState are still unset.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> GuardedInvokeCoroutineKt.GuardedInvokeCoroutine(this, (kotlin.jvm.functions.Function1) location, continuation));

        this.lazyValue2 = kotlin.LazyKt.lazy(new ActionProvider(this, 3));

        this.loadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);

    }

    /** Whose remote configuration gives the lines the OSS settings list (ActionProvider 2). */
    public final PipeHolder getApiRepository() {
        return this.pipeHolder;
    }

    /** Whose remote configuration gives the pre-release channel (ActionProvider 3). */
    public final BridgeHolder getRepository() {
        return this.bridgeHolder;
    }
}
