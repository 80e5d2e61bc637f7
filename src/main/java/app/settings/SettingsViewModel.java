/*
 * Holds a settings screen's injected ad and profile dependencies, five lazy values built by
 * ReferenceConstrainBlock with ids 2, 1, 3, 4 and 5, and a loading flag that starts false and is
 * exposed under two field names. Construction launches ProfileCoroutine in viewModelScope. The
 * static loadAds sends one request through the ad repository.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;

import app.ads.AdLoader;
import app.ads.AdRequest;
import app.ads.AdSettings;
import advertisement.material.AdMaterialRepository;
import app.ads.AdConfig;
import app.search.query.FavoriteUseCase;
import app.search.query.ProgressUseCase;
import app.ui.component.BaseViewModel;

import effects.AppConfig;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SettingsViewModel extends BaseViewModel {

    public static final int INITIAL_VALUE;

    public final ProgressUseCase getProfile;
    public final AppConfig appConfig;
    public final Lazy lazyValue1;
    public final Lazy lazyValue2;
    public final Lazy lazyValue3;
    public final Lazy lazyValue4;
    public final Lazy lazyValue5;
    public final AdMaterialRepository adLoader;
    public final AdLoader prefs;
    public final FavoriteUseCase favoriteUseCase;
    public final MutableStateFlow loadingState;

    public final MutableStateFlow loadingStateFlow;
    public final AdSettings adSettings;

    static {
        INITIAL_VALUE = 0;
    }

    public SettingsViewModel(AdMaterialRepository adLoader, AdLoader prefs, AppConfig appConfig, ProgressUseCase getProfile, FavoriteUseCase favoriteUseCase, AdSettings adSettings) {
        this.adLoader = adLoader;
        this.prefs = prefs;
        this.appConfig = appConfig;
        this.getProfile = getProfile;
        this.favoriteUseCase = favoriteUseCase;
        this.adSettings = adSettings;

        this.lazyValue1 = kotlin.LazyKt.lazy(new ReferenceConstrainBlock(this, 2));

        // This launch happens when only lazyValue1 is set. On viewModelScope's main-immediate
        // dispatcher, ProfileCoroutine can run to its first suspension before the constructor
        // returns, while lazyValue2 to lazyValue5 and loadingState are still unset.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProfileCoroutine(this, null));

        this.lazyValue2 = kotlin.LazyKt.lazy(new ReferenceConstrainBlock(this, 1));
        this.lazyValue3 = kotlin.LazyKt.lazy(new ReferenceConstrainBlock(this, 3));
        this.lazyValue4 = kotlin.LazyKt.lazy(new ReferenceConstrainBlock(this, 4));
        this.lazyValue5 = kotlin.LazyKt.lazy(new ReferenceConstrainBlock(this, 5));

        this.loadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingStateFlow = loadingState;

    }

    /**
     * The method is static and takes the view model as an argument, and it reads only adLoader. It
     * passes COROUTINE_SUSPENDED on unchanged so that the caller suspends too. Any other result
     * from load is dropped, and Unit is returned instead.
     */
    public static final Object loadAds(SettingsViewModel viewModel, AdConfig config, Continuation continuation) {
        final AdRequest request = new AdRequest(1, 100, config);
        final Object ret = viewModel.adLoader.load(request, continuation);
        if (ret == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ret;
        } else {
            return Unit.INSTANCE;
        }
    }

}
