package app.wallet;

import androidx.lifecycle.ViewModelKt;

import app.prefs.MediaPlayerHolder;
import app.prefs.NavigationState;
import app.prefs.NodeSource;
import app.search.query.ApiClient;
import app.search.query.ConfigFetcher;
import app.search.query.ConfigStore;
import app.search.query.DefaultUseCase;
import app.search.query.FavoriteUseCase;
import app.search.query.GameLobbyService;
import app.search.query.GameRepository;
import app.search.query.ImageLoader;
import app.search.query.OfflineUseCase;
import app.search.query.ProgressUseCase;
import app.search.query.RemoteUseCase;
import app.search.query.SessionStore;
import app.search.query.ShareUseCase;
import app.ui.component.BaseViewModel;
import app.video.SuspendSwitchLambda;

import zd.Function0;
import zd.Function1;

/**
 * Dependencies are assigned first, because the flows and start-up jobs built later in the
 * constructor reach them through this.
 */
public final class BrowseViewModel extends BaseViewModel {
    public static final int INITIAL_TAB = 0;
    public final OfflineUseCase accountRepo;
    public final ConfigFetcher activityRepo;
    public final ApiClient analyticsRepo;
    public final ShareUseCase authRepo;
    public final ProgressUseCase cmsRepo;
    public final md.m_2 filterText$delegate;
    public final md.m_2 getState2$delegate;
    public final MappingFlow isExpanded;
    public final re.z1_2 isLoading;
    public final re.z1_2 isRefreshing;
    public final re.z1_2 isProcessingState;
    public final re.z1_2 isProcessing;
    public final re.z1_2 item;
    public final MediaPlayerHolder mediaPlayerHolder;
    public final MappingFlow offsetState;
    public final re.z1_2 pageState;
    public final NodeSource profileRepo;
    public final FavoriteUseCase repository;
    public final GameLobbyService roomRepo;
    public final re.z1_2 scrollOffset;
    public final MappingFlow searchQuery;
    public final re.z1_2 selectedPage;
    public final DefaultUseCase settingsRepo;
    public final MappingFlow stateProjection;
    public final MappingFlow alternateStateProjection;
    public final NavigationState subscriptionRepo;
    public final GameRepository syncRepo;
    public final re.c1_2 tabIds;
    public final ImageLoader tokenRepo;
    public final re.c1_2 visibleItems;

    public BrowseViewModel(SessionStore sessionStore, OfflineUseCase offlineUseCase, DefaultUseCase defaultUseCase, GameRepository gameRepository, ImageLoader imageLoader, NavigationState navigationState, NodeSource nodeSource, ConfigFetcher configFetcher, ApiClient apiClient, MediaPlayerHolder mediaPlayerHolder, ConfigStore configStore, ShareUseCase shareUseCase, ProgressUseCase progressUseCase, FavoriteUseCase favoriteUseCase, GameLobbyService gameLobbyService, RemoteUseCase remoteUseCase) {
        this.accountRepo = offlineUseCase;
        this.settingsRepo = defaultUseCase;
        this.syncRepo = gameRepository;
        this.tokenRepo = imageLoader;
        this.subscriptionRepo = navigationState;
        this.profileRepo = nodeSource;
        this.activityRepo = configFetcher;
        this.analyticsRepo = apiClient;
        this.mediaPlayerHolder = mediaPlayerHolder;
        this.authRepo = shareUseCase;
        this.cmsRepo = progressUseCase;
        this.repository = favoriteUseCase;
        this.roomRepo = gameLobbyService;
        // This source feeds searchQuery and both state projections, so all three derive from the
        // same value.
        md.m_2 getState$delegate = android.support.v4.media.session.b_2.u(new StateAccessor(this, 3));
        this.getState2$delegate = android.support.v4.media.session.b_2.u(new StateAccessor(this, 2));
        this.searchQuery = new MappingFlow((re.i_2) getState$delegate.getValue(), 2);
        // isLoading and isRefreshing hold the same flow instance, so they always report the same
        // value.
        re.z1_2 mutableStateFlowCreate = re.m1_2.c(Boolean.FALSE);
        this.isLoading = mutableStateFlowCreate;
        this.isRefreshing = mutableStateFlowCreate;
        this.filterText$delegate = android.support.v4.media.session.b_2.u(new StateAccessor(this, 0));
        md.m_2 scrollPosition$delegate = android.support.v4.media.session.b_2.u(new StateAccessor(this, 5));
        scrollPosition$delegate.getValue();
        this.isExpanded = new MappingFlow((re.i_2) scrollPosition$delegate.getValue(), 3);
        android.support.v4.media.session.b_2.u(new StateAccessor(this, 4));
        this.stateProjection = new MappingFlow((re.i_2) getState$delegate.getValue(), 5);
        this.alternateStateProjection = new MappingFlow((re.i_2) getState$delegate.getValue(), 6);
        scrollPosition$delegate.getValue();
        // isProcessingState and isProcessing share one flow, so a change to either is seen through
        // both.
        re.z1_2 processingFlow = re.m1_2.c(Boolean.FALSE);
        this.isProcessingState = processingFlow;
        this.isProcessing = processingFlow;
        md.m_2 state$delegate = android.support.v4.media.session.b_2.u(new StateAccessor(this, 1));
        // Seeded from EnvConfigurationViewModel.values() and paired with the remote state flow to
        // form tabIds.
        re.z1_2 mutableStateFlowCreate2 = re.m1_2.c(nd.q_2.y0(EnvConfigurationViewModel.values()));
        re.z1_2 flow = remoteUseCase.state.flow;
        SuspendSwitchLambda suspendSwitchLambda = new SuspendSwitchLambda(3, 5, null);
        this.tabIds = new re.c1_2(flow, mutableStateFlowCreate2, suspendSwitchLambda, 0);
        // Start-up jobs run in the view model scope, so they are cancelled when the view model is
        // cleared.
        pe.h0_2.x(ViewModelKt.getViewModelScope(this), null, null, new ErrorHandlingLambda(this, null), 3);
        pe.h0_2.x(ViewModelKt.getViewModelScope(this), null, null, new RefreshLobbyInfoJob(this, null), 3);
        // LOAD goes through handleEvent, so it also runs as a launched coroutine rather than
        // inline.
        handleEvent(BrowseHandlers.LOAD);
        pe.h0_2.x(ViewModelKt.getViewModelScope(this), null, null, new RefreshGamesCoroutine(this, null), 3);
        // pageState and selectedPage are one flow, and the selected page starts at Hot.
        re.z1_2 mutableStateFlowCreate3 = re.m1_2.c(EnvConfigurationViewModel.Hot);
        this.pageState = mutableStateFlowCreate3;
        this.selectedPage = mutableStateFlowCreate3;
        // Recomputed from the selected page together with the state source.
        this.visibleItems = new re.c1_2(this.selectedPage, (re.i_2) state$delegate.getValue(), new SuspendSwitchLambda(3, 4, null), 0);
        re.z1_2 mutableStateFlowCreate4 = re.m1_2.c(null);
        this.item = mutableStateFlowCreate4;
        // Starts at 0 and is accumulated by ScrollOffsetConnection. offsetState is derived from
        // it.
        re.z1_2 mutableStateFlowCreate5 = re.m1_2.c(Float.valueOf(0.0F));
        this.scrollOffset = mutableStateFlowCreate5;
        this.offsetState = new MappingFlow(mutableStateFlowCreate5, 4);
    }

    /**
     * Launches RefreshUserStateJob and returns at once, before the refresh has run.
     */
    public static final void access$reload(BrowseViewModel browseViewModel) {
        pe.h0_2.x(ViewModelKt.getViewModelScope(browseViewModel), null, null, new RefreshUserStateJob(browseViewModel, null), 3);
    }

    /**
     * The action is handed to MembershipCheckCoroutine rather than called here.
     */
    public final void dispatchAction(Function0 action) {
        pe.h0_2.x(ViewModelKt.getViewModelScope(this), null, null, new MembershipCheckCoroutine(this, action, null), 3);
    }

    /**
     * Returns once the coroutine is launched, so the event is handled after this call returns.
     */
    public final void handleEvent(Function1 event) {
        pe.h0_2.x(ViewModelKt.getViewModelScope(this), null, null, new HandleEventCoroutine(this, event, null), 3);
    }
}
