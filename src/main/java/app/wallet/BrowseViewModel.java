/*
 * Holds the state of a browsing screen as Kotlin flows and starts its background loading. The
 * constructor stores the injected collaborators and builds lazily created source flows through
 * StateAccessor. It derives the public flows from those sources with MappingFlow and combine, then
 * launches startup coroutines in viewModelScope and posts BrowseHandlers.LOAD through handleEvent.
 * Several pairs of fields share one MutableStateFlow, so a write through either name is seen
 * through both. Later actions go through handleEvent and dispatchAction, and each call launches a
 * new coroutine instead of running inline.
 */
package app.wallet;

import androidx.lifecycle.ViewModelKt;
import app.flow.MappingFlow;

import app.prefs.MediaPlayerHolder;
import app.prefs.NavigationState;
import app.prefs.NodeSource;
import app.search.query.ApiClient;
import app.search.query.ConfigFetcher;
import app.search.query.ConfigStore;
import app.search.query.DefaultUseCase;
import app.search.query.FavoriteUseCase;
import app.search.query.GameLobbyService;
import game.GameRepository;
import app.search.query.ImageLoader;
import app.search.query.OfflineUseCase;
import app.search.query.ProgressUseCase;
import app.search.query.RemoteUseCase;
import app.search.query.SessionStore;
import app.search.query.ShareUseCase;
import app.ui.component.BaseViewModel;
import app.video.SuspendSwitchLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BrowseViewModel extends BaseViewModel {
    public static final int INITIAL_TAB = 0;
    public final OfflineUseCase accountRepo;
    public final ConfigFetcher activityRepo;
    public final ApiClient analyticsRepo;
    public final ShareUseCase authRepo;
    public final ProgressUseCase cmsRepo;
    /**
     * Lazy StateAccessor variant 0 source; the constructor never forces it, so that flow is built
     * only on the first getValue call.
     */
    public final kotlin.Lazy filterText$delegate;
    /**
     * Likewise for variant 2: this flow is built on first getValue, not by the constructor.
     */
    public final kotlin.Lazy getState2$delegate;
    public final MappingFlow isExpanded;
    public final kotlinx.coroutines.flow.MutableStateFlow isLoading;
    public final kotlinx.coroutines.flow.MutableStateFlow isRefreshing;
    public final kotlinx.coroutines.flow.MutableStateFlow isProcessingState;
    public final kotlinx.coroutines.flow.MutableStateFlow isProcessing;
    public final kotlinx.coroutines.flow.MutableStateFlow item;
    public final MediaPlayerHolder mediaPlayerHolder;
    public final MappingFlow offsetState;
    public final kotlinx.coroutines.flow.MutableStateFlow pageState;
    public final NodeSource profileRepo;
    public final FavoriteUseCase repository;
    public final GameLobbyService roomRepo;
    public final kotlinx.coroutines.flow.MutableStateFlow scrollOffset;
    public final MappingFlow searchQuery;
    public final kotlinx.coroutines.flow.MutableStateFlow selectedPage;
    public final DefaultUseCase settingsRepo;
    public final MappingFlow stateProjection;
    public final MappingFlow alternateStateProjection;
    public final NavigationState subscriptionRepo;
    public final GameRepository syncRepo;
    public final kotlinx.coroutines.flow.Flow tabIds;
    public final ImageLoader tokenRepo;
    public final kotlinx.coroutines.flow.Flow visibleItems;
    /** The game user's id (source 5), which the lobby's copy-id button puts on the clipboard through [analytics]. */
    public final kotlinx.coroutines.flow.Flow<String> scrollPosition;
    public final ConfigStore analytics;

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
        // Local lazy over StateAccessor variant 3. Its flow feeds searchQuery, stateProjection and
        // alternateStateProjection, and because Lazy caches its value, all three map the same flow
        // instance.
        kotlin.Lazy getState$delegate = kotlin.LazyKt.lazy(new StateAccessor(this, 3));
        this.getState2$delegate = kotlin.LazyKt.lazy(new StateAccessor(this, 2));
        this.searchQuery = new MappingFlow((kotlinx.coroutines.flow.Flow) getState$delegate.getValue(), 2);
        // One MutableStateFlow, starting at false, backs both isLoading and isRefreshing, so the
        // two always read the same value.
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlowCreate = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isLoading = mutableStateFlowCreate;
        this.isRefreshing = mutableStateFlowCreate;
        this.filterText$delegate = kotlin.LazyKt.lazy(new StateAccessor(this, 0));
        // Variant 5 source. Forcing it here builds the flow once, and every later getValue returns
        // that cached instance, including the one that sets scrollPosition at the end. So
        // isExpanded and scrollPosition observe the same flow.
        kotlin.Lazy scrollPosition$delegate = kotlin.LazyKt.lazy(new StateAccessor(this, 5));
        scrollPosition$delegate.getValue();
        this.isExpanded = new MappingFlow((kotlinx.coroutines.flow.Flow) scrollPosition$delegate.getValue(), 3);
        kotlin.LazyKt.lazy(new StateAccessor(this, 4));
        this.stateProjection = new MappingFlow((kotlinx.coroutines.flow.Flow) getState$delegate.getValue(), 5);
        this.alternateStateProjection = new MappingFlow((kotlinx.coroutines.flow.Flow) getState$delegate.getValue(), 6);
        scrollPosition$delegate.getValue();
        // As with isLoading, one flow starting at false backs both isProcessingState and
        // isProcessing.
        kotlinx.coroutines.flow.MutableStateFlow processingFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isProcessingState = processingFlow;
        this.isProcessing = processingFlow;
        kotlin.Lazy state$delegate = kotlin.LazyKt.lazy(new StateAccessor(this, 1));
        // Lists every ListItemModel constant in declaration order. It is wrapped in a
        // MutableStateFlow only so it can enter combine, and as a local it cannot be written from
        // outside the constructor.
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlowCreate2 = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.ArraysKt.toList(ListItemModel.values()));
        kotlinx.coroutines.flow.MutableStateFlow flow = remoteUseCase.state.flow;
        SuspendSwitchLambda suspendSwitchLambda = new SuspendSwitchLambda(3, 5, null);
        // tabIds re-emits whenever the remote state flow or the list changes. Both inputs are
        // state flows that always hold a value, so combine can emit as soon as tabIds is
        // collected.
        this.tabIds = kotlinx.coroutines.flow.FlowKt.combine(flow, mutableStateFlowCreate2, suspendSwitchLambda);
        // viewModelScope dispatches on Dispatchers.Main.immediate. When the constructor runs on
        // the main thread, these coroutines can start at once, before pageState, selectedPage,
        // item, scrollOffset, offsetState, scrollPosition and analytics are assigned below.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ErrorHandlingLambda(this, null));
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshLobbyInfoJob(this).run(continuation));
        // Posted as its own coroutine, so it runs alongside the jobs launched above rather than
        // strictly after them.
        handleEvent(BrowseHandlers.LOAD);
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshGamesCoroutine(this));
        // pageState and selectedPage share one flow starting at ListItemModel.Hot. visibleItems
        // recombines the selected page with the variant 1 source each time either one emits.
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlowCreate3 = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ListItemModel.Hot);
        this.pageState = mutableStateFlowCreate3;
        this.selectedPage = mutableStateFlowCreate3;
        this.visibleItems = kotlinx.coroutines.flow.FlowKt.combine(this.selectedPage, (kotlinx.coroutines.flow.Flow) state$delegate.getValue(), new SuspendSwitchLambda(3, 4, null));
        // Starts as null until some code sets it, so readers of item must handle null.
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlowCreate4 = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.item = mutableStateFlowCreate4;
        // Starts at 0f; offsetState re-emits each value through MappingFlow variant 4.
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlowCreate5 = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Float.valueOf(0.0F));
        this.scrollOffset = mutableStateFlowCreate5;
        this.offsetState = new MappingFlow(mutableStateFlowCreate5, 4);
        this.scrollPosition = (kotlinx.coroutines.flow.Flow<String>) scrollPosition$delegate.getValue();
        this.analytics = configStore;
    }

    /**
     * Launches RefreshUserStateJob in viewModelScope and returns without waiting. The job is
     * cancelled if the view model is cleared first.
     */
    public static final void access$reload(BrowseViewModel browseViewModel) {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(browseViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshUserStateJob(browseViewModel).run(continuation));
    }

    /**
     * Hands action to MembershipCheckCoroutine on viewModelScope and returns at once. Callers
     * therefore cannot rely on the check, or the action, having run when this returns.
     */
    public final void dispatchAction(Function0 action) {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MembershipCheckCoroutine(this, action));
    }

    /**
     * Each call launches a separate coroutine, so events are not queued. Once one suspends, two
     * events can interleave and finish in either order.
     */
    public final void handleEvent(Function1 event) {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleEventCoroutine(this, event));
    }
}
