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
    public final MutableStateFlow cityName;
    public final MutableStateFlow districtName;
    public final MutableStateFlow regionName;
    public final MutableStateFlow cityNameFlow;
    public final MutableStateFlow districtNameFlow;
    public final MutableStateFlow regionNameFlow;

    public LocationViewModel(VideoQueryRetry queryRetry, ItemSelector itemSelector, ModeSelector modeSelector, ErrorEmitter errorEmitter, MediaPlayerHolder mediaPlayerHolder, AppConfig appConfig) {
        this.queryRetry = queryRetry;
        this.itemSelector = itemSelector;
        this.modeSelector = modeSelector;
        this.errorEmitter = errorEmitter;
        this.mediaPlayerHolder = mediaPlayerHolder;
        this.appConfig = appConfig;

        // Starts with a fixed non-empty region, while city and district start null.
        this.regionName = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("\u6cb3\u5317");
        // regionNameFlow and the other ...Flow fields are the same objects as their state fields.
        this.regionNameFlow = regionName;

        this.cityName = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.cityNameFlow = cityName;

        this.districtName = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.districtNameFlow = districtName;

        this.lazyValue1 = kotlin.LazyKt.lazy(new ScreenLambda(this, 2));
        // ScreenLambda index 2 goes to lazyValue1 and index 1 goes to lazyValue2.
        this.lazyValue2 = kotlin.LazyKt.lazy(new ScreenLambda(this, 1));

        // Handed off last, after every field is assigned, so FetchLatestFeedTask sees no null
        // fields from this constructor.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchLatestFeedTask(this, null));

    }

}
