package app.settings;

import androidx.lifecycle.ViewModelKt;

import app.ads.AdLoader;
import app.ads.AdRequest;
import app.ads.AdSettings;
import app.ads.Prefs;
import app.ads.config.AdConfig;
import app.search.query.FavoriteUseCase;
import app.search.query.GetProfileContinuation;
import app.ui.component.BaseViewModel;

import effects.AppConfig;

import md.Lazy;
import md.Unit;

import qd.Continuation;

import re.m1_2;
import re.z1_2;

import rd.CoroutineSingletons;

public final class SettingsViewModel extends BaseViewModel {

    public static final int INITIAL_VALUE;

    public final GetProfileContinuation getProfile;
    public final AppConfig appConfig;
    public final Lazy lazyValue1;
    public final Lazy lazyValue2;
    public final Lazy lazyValue3;
    public final Lazy lazyValue4;
    public final Lazy lazyValue5;
    public final AdLoader adLoader;
    public final Prefs prefs;
    public final FavoriteUseCase favoriteUseCase;
    public final z1_2 loadingState;

    public final z1_2 loadingStateFlow;
    public final AdSettings adSettings;

    static {
        INITIAL_VALUE = 0;
    }

    public SettingsViewModel(AdLoader adLoader, Prefs prefs, AppConfig appConfig, GetProfileContinuation getProfile, FavoriteUseCase favoriteUseCase, AdSettings adSettings) {
        this.adLoader = adLoader;
        this.prefs = prefs;
        this.appConfig = appConfig;
        this.getProfile = getProfile;
        this.favoriteUseCase = favoriteUseCase;
        this.adSettings = adSettings;

        // Keep lazyValue1 assigned before the hand-off below, because the fields assigned after it
        // are still null then.
        this.lazyValue1 = android.support.v4.media.session.b_2.u(new ReferenceConstrainBlock(this, 2));

        // ProfileCoroutine receives this while lazyValue2 to lazyValue5 and loadingState are
        // unset, so reading them during this call yields null.
        pe.h0_2.x(ViewModelKt.getViewModelScope(this), null, null, new ProfileCoroutine(this, null), 3);

        this.lazyValue2 = android.support.v4.media.session.b_2.u(new ReferenceConstrainBlock(this, 1));
        this.lazyValue3 = android.support.v4.media.session.b_2.u(new ReferenceConstrainBlock(this, 3));
        this.lazyValue4 = android.support.v4.media.session.b_2.u(new ReferenceConstrainBlock(this, 4));
        this.lazyValue5 = android.support.v4.media.session.b_2.u(new ReferenceConstrainBlock(this, 5));

        this.loadingState = m1_2.c(Boolean.FALSE);
        // This is the same object as loadingState, so a change made through one is seen through
        // the other.
        this.loadingStateFlow = loadingState;

    }

    /**
     * Passes COROUTINE_SUSPENDED through so the caller suspends; any other result from load is
     * dropped and Unit is returned.
     */
    public static final Object loadAds(SettingsViewModel viewModel, AdConfig config, Continuation continuation) {
        final AdRequest request = new AdRequest(1, 100, config);
        final Object ret = AdLoader.load(viewModel.adLoader, request, continuation, 4);
        if (ret == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ret;
        } else {
            return Unit.INSTANCE;
        }
    }

}
