package app.develop.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.prefs.ErrorEmitter;
import app.prefs.ItemSelector;
import app.prefs.MediaPlayerHolder;
import app.prefs.ModeSelector;
import app.prefs.VideoQueryRetry;

import effects.AppConfig;

import md.Lazy;

import re.m1_2;
import re.z1_2;

public final class LocationViewModel extends ViewModel {

    public final AppConfig appConfig;
    public final ErrorEmitter errorEmitter;
    public final ItemSelector itemSelector;
    public final Lazy lazyValue1;
    public final Lazy lazyValue2;
    public final MediaPlayerHolder mediaPlayerHolder;
    public final ModeSelector modeSelector;
    public final VideoQueryRetry queryRetry;
    public final z1_2 cityName;
    public final z1_2 districtName;
    public final z1_2 regionName;
    public final z1_2 cityNameFlow;
    public final z1_2 districtNameFlow;
    public final z1_2 regionNameFlow;

    public LocationViewModel(VideoQueryRetry queryRetry, ItemSelector itemSelector, ModeSelector modeSelector, ErrorEmitter errorEmitter, MediaPlayerHolder mediaPlayerHolder, AppConfig appConfig) {
        this.queryRetry = queryRetry;
        this.itemSelector = itemSelector;
        this.modeSelector = modeSelector;
        this.errorEmitter = errorEmitter;
        this.mediaPlayerHolder = mediaPlayerHolder;
        this.appConfig = appConfig;

        // Starts with a fixed non-empty region, while city and district start null.
        this.regionName = m1_2.c("\u6cb3\u5317");
        // regionNameFlow and the other ...Flow fields are the same objects as their state fields.
        this.regionNameFlow = regionName;

        this.cityName = m1_2.c(null);
        this.cityNameFlow = cityName;

        this.districtName = m1_2.c(null);
        this.districtNameFlow = districtName;

        this.lazyValue1 = android.support.v4.media.session.b_2.u(new ScreenLambda(this, 2));
        // ScreenLambda index 2 goes to lazyValue1 and index 1 goes to lazyValue2.
        this.lazyValue2 = android.support.v4.media.session.b_2.u(new ScreenLambda(this, 1));

        // Handed off last, after every field is assigned, so FetchLatestFeedTask sees no null
        // fields from this constructor.
        pe.h0_2.x(ViewModelKt.getViewModelScope(this), null, null, new FetchLatestFeedTask(this, null), 3);

    }

}
