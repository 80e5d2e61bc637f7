package app.develop.ui;

import app.ads.AdLoader;
import app.prefs.ErrorEmitter;
import app.prefs.ItemSelector;
import app.prefs.ModeSelector;
import app.ui.component.BaseViewModel;

import effects.AppConfig;

import md.Lazy;

import re.m1_2;
import re.z1_2;

/**
 * This extends app.ui.component.BaseViewModel, because the explicit import shadows the
 * same-package BaseViewModel.
 */
public final class RegionViewModel extends BaseViewModel {

    public static final int DEFAULT_ID;
    /**
     * Not final and not assigned here, so it stays null until something else sets it.
     */
    public pe.d2 job;
    public final AdLoader adLoader;
    public final Lazy lazyValue1;
    public final Lazy lazyValue2;
    public final ModeSelector modeSelector;
    public final ItemSelector itemSelector;
    public final ErrorEmitter errorEmitter;
    public final AppConfig appConfig;
    public final z1_2 isLoading;
    public final z1_2 regions;
    public final z1_2 searchText;
    public final z1_2 selectedRegion;

    /**
     * Each ...Flow field is the same object as its state field, not a copy.
     */
    public final z1_2 isLoadingFlow;
    public final z1_2 regionsFlow;
    public final z1_2 searchTextFlow;
    public final z1_2 selectedRegionFlow;

    public RegionViewModel(ItemSelector itemSelector, ModeSelector modeSelector, ErrorEmitter errorEmitter, AdLoader adLoader, AppConfig appConfig) {
        this.itemSelector = itemSelector;
        this.modeSelector = modeSelector;
        this.errorEmitter = errorEmitter;
        this.adLoader = adLoader;
        this.appConfig = appConfig;

        this.regions = m1_2.c(nd.b0_2.e);
        this.regionsFlow = regions;

        this.searchText = m1_2.c("");
        this.searchTextFlow = searchText;

        this.selectedRegion = m1_2.c(null);
        this.selectedRegionFlow = selectedRegion;

        this.isLoading = m1_2.c(Boolean.FALSE);
        this.isLoadingFlow = isLoading;

        // The PictureLambda indexes are swapped relative to the field names: lazyValue1 uses 1 and
        // lazyValue2 uses 0.
        this.lazyValue1 = android.support.v4.media.session.b_2.u(new PictureLambda(this, 1));
        this.lazyValue2 = android.support.v4.media.session.b_2.u(new PictureLambda(this, 0));

    }

    static {
        DEFAULT_ID = 0;
    }

}
