package app.wallet;

import android.support.v4.media.session.b_2;
import androidx.lifecycle.ViewModelKt;
import app.core.AppViewModel;
import app.flow.MappedFlow;
import app.search.query.ApiClient;
import app.search.query.ConfigFetcher;
import app.search.query.GameFetcher;
import effects.AppConfig;
import kotlinx.coroutines.flow.Flow;
import pe.h0_2;
import re.m1_2;
import re.z1_2;

public final class TransferViewModel extends AppViewModel {
    public static final int STABILITY = 0;
    public final ConfigFetcher bankRepository;
    public final ApiClient usdtRepository;
    public final GameFetcher orderRepository;
    public final AppConfig appContext;
    public final z1_2 isLoadingState;
    public final z1_2 isLoading;
    public final z1_2 isSubmittingState;
    public final z1_2 isSubmitting;
    public final z1_2 isValidState;
    public final z1_2 isValid;
    public final MappedFlow uiStateFlow;

    /**
     * Parameter names differ from the fields: authRepository is stored as bankRepository.
     */
    public TransferViewModel(ConfigFetcher authRepository, ApiClient usdtRepository2, GameFetcher orderRepository2, AppConfig appContext) {
        this.bankRepository = authRepository;
        this.usdtRepository = usdtRepository2;
        this.orderRepository = orderRepository2;
        this.appContext = appContext;
        // All three states start false. Each public field is the same object as its State field.
        Boolean initial = Boolean.FALSE;
        this.isLoadingState = m1_2.c(initial);
        this.isLoading = this.isLoadingState;
        this.isSubmittingState = m1_2.c(initial);
        this.isSubmitting = this.isSubmittingState;
        this.isValidState = m1_2.c(initial);
        this.isValid = this.isValidState;
        // FlowInitializer mode 2 supplies the source once, and it is then wrapped as MappedFlow
        // mode 26.
        Flow source = (Flow) b_2.u(new FlowInitializer(this, 2)).getValue();
        this.uiStateFlow = new MappedFlow(source, 26);
        // This runs last, after every field is assigned, because FetchTokenCoroutine receives this
        // instance.
        h0_2.x(ViewModelKt.getViewModelScope(this), null, null, new FetchTokenCoroutine(this, null), 3);
    }
}
