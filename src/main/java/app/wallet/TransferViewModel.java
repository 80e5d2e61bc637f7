/*
 * Holds three repositories and an AppConfig, three Boolean state flows that start false, and a UI
 * state flow built from a source supplied by FlowInitializer. It also launches FetchTokenCoroutine
 * in the view model scope during construction.
 */
package app.wallet;

import androidx.lifecycle.ViewModelKt;
import app.ui.component.BaseViewModel;
import app.flow.MappingFlow;
import app.search.query.ApiClient;
import app.search.query.ConfigFetcher;
import app.search.query.GameFetcher;
import effects.AppConfig;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TransferViewModel extends BaseViewModel {
    public static final int STABILITY = 0;
    public final ConfigFetcher bankRepository;
    public final ApiClient usdtRepository;
    public final GameFetcher orderRepository;
    /**
     * Kept as its own field, because the imported base class is the app.ui.component one, not
     * app.wallet.BaseViewModel.
     */
    public final AppConfig appContext;
    public final MutableStateFlow isLoadingState;
    /**
     * Each public name refers to the same MutableStateFlow as its ...State partner, so a write
     * through either is seen by both.
     */
    public final MutableStateFlow isLoading;
    public final MutableStateFlow isSubmittingState;
    public final MutableStateFlow isSubmitting;
    public final MutableStateFlow isValidState;
    public final MutableStateFlow isValid;
    public final MappingFlow uiStateFlow;

    public TransferViewModel(ConfigFetcher authRepository, ApiClient usdtRepository2, GameFetcher orderRepository2, AppConfig appContext) {
        this.bankRepository = authRepository;
        this.usdtRepository = usdtRepository2;
        this.orderRepository = orderRepository2;
        this.appContext = appContext;
        Boolean initial = Boolean.FALSE;
        this.isLoadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
        this.isLoading = this.isLoadingState;
        this.isSubmittingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
        this.isSubmitting = this.isSubmittingState;
        this.isValidState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
        this.isValid = this.isValidState;
        // FlowInitializer mode 2 supplies the source once, and it is then wrapped as MappingFlow
        // mode 26.
        Flow source = (Flow) kotlin.LazyKt.lazy(new FlowInitializer(this, 2)).getValue();
        // MappingFlow here is the imported app.flow class, not the app.wallet one of the same
        // name.
        this.uiStateFlow = new MappingFlow(source, 26);
        // Launched last, after every field above has been assigned, so the coroutine never sees an
        // unset field.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchTokenCoroutine(this));
    }
}
