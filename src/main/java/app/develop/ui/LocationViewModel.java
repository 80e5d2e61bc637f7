/*
 * Holds a media screen's keyword, result list and selected item as state flows, and each flow is
 * also exposed under a second field name that refers to the same object. setKeyword writes the
 * keyword flow. The constructor builds two lazy previews through ScreenLambda.Companion and then
 * launches FetchLatestFeedTask in viewModelScope.
 */
package app.develop.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.prefs.ErrorEmitter;
import app.prefs.ItemSelector;
import app.prefs.MediaPlayerHolder;
import app.prefs.ModeSelector;
import app.prefs.VideoQueryRetry;

import effects.AppConfig;

import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LocationViewModel extends ViewModel {

    public final AppConfig appConfig;
    public final ErrorEmitter errorEmitter;
    public final ItemSelector itemSelector;
    public final Lazy lazyValue1;
    public final Lazy lazyValue2;
    public final MediaPlayerHolder mediaPlayerHolder;
    public final ModeSelector modeSelector;
    public final VideoQueryRetry queryRetry;
    public final MutableStateFlow<state.LoadState<java.util.List<app.model.MediaItem>>> stateFlow;
    public final MutableStateFlow<app.model.MediaItem> videoDetailState;
    public final MutableStateFlow<String> keywordState;
    public final MutableStateFlow<state.LoadState<java.util.List<app.model.MediaItem>>> videoResults;
    public final MutableStateFlow<app.model.MediaItem> videoDetail;
    public final MutableStateFlow<String> keyword;

    /**
     * Every field is set before the launch at the end, so FetchLatestFeedTask sees all flows and
     * lazy values assigned, even if it starts at once on viewModelScope's main-immediate
     * dispatcher.
     */
    public LocationViewModel(VideoQueryRetry queryRetry, ItemSelector itemSelector, ModeSelector modeSelector, ErrorEmitter errorEmitter, MediaPlayerHolder mediaPlayerHolder, AppConfig appConfig) {
        this.queryRetry = queryRetry;
        this.itemSelector = itemSelector;
        this.modeSelector = modeSelector;
        this.errorEmitter = errorEmitter;
        this.mediaPlayerHolder = mediaPlayerHolder;
        this.appConfig = appConfig;

        // The keyword starts with a fixed non-empty text, while the results and the detail start null.
        this.keywordState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("\u6cb3\u5317");
        // keyword, videoResults and videoDetail are the same objects as their state fields.
        this.keyword = keywordState;

        // The results flow starts as null, so readers of videoResults must handle null until the
        // first LoadState arrives.
        this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.videoResults = stateFlow;

        this.videoDetailState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.videoDetail = videoDetailState;

        // Each resolve call receives this view model, and kotlin.LazyKt.lazy runs the initializer
        // it returns only on the first getValue.
        this.lazyValue1 = kotlin.LazyKt.lazy(ScreenLambda.Companion.resolvePrimaryPreview(this));
        this.lazyValue2 = kotlin.LazyKt.lazy(ScreenLambda.Companion.resolveSecondaryPreview(this));

        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchLatestFeedTask(this));

    }

    /**
     * The keyword is replaced without any check. MutableStateFlow drops a value equal to the
     * current one, so setting the same text again notifies no collector.
     */
    public final void setKeyword(String keyword) {
        keywordState.setValue(keyword);
    }

}
