/*
 * Holds a screen's state in four MutableStateFlows: a loading flag that starts false, a text that
 * starts as an empty string, a result list that starts empty and a selection that starts null.
 * Each flow has a second field naming the same object. The getters hand the same flows out again
 * under other names and element types, so all these names share one set of values.
 */
package app.develop.ui;

import app.ads.AdLoader;
import app.prefs.ErrorEmitter;
import app.prefs.ItemSelector;
import app.prefs.ModeSelector;
import app.ui.component.BaseViewModel;

import effects.AppConfig;

import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RegionViewModel extends BaseViewModel {

    public static final int DEFAULT_ID;
    /**
     * This field is public and never assigned here, so it stays null until outside code stores a
     * job in it.
     */
    public kotlinx.coroutines.Job job;
    public final advertisement.material.AdMaterialRepository adLoader;
    public final Lazy lazyValue1;
    public final Lazy lazyValue2;
    public final ModeSelector modeSelector;
    public final ItemSelector itemSelector;
    public final ErrorEmitter errorEmitter;
    public final AppConfig appConfig;
    public final MutableStateFlow isLoading;
    public final MutableStateFlow regions;
    public final MutableStateFlow searchText;
    public final MutableStateFlow selectedRegion;

    public final MutableStateFlow isLoadingFlow;
    public final MutableStateFlow regionsFlow;
    public final MutableStateFlow searchTextFlow;
    public final MutableStateFlow selectedRegionFlow;

    public RegionViewModel(ItemSelector itemSelector, ModeSelector modeSelector, ErrorEmitter errorEmitter, advertisement.material.AdMaterialRepository adLoader, AppConfig appConfig) {
        this.itemSelector = itemSelector;
        this.modeSelector = modeSelector;
        this.errorEmitter = errorEmitter;
        this.adLoader = adLoader;
        this.appConfig = appConfig;

        this.regions = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        this.regionsFlow = regions;

        this.searchText = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
        this.searchTextFlow = searchText;

        this.selectedRegion = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.selectedRegionFlow = selectedRegion;

        this.isLoading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isLoadingFlow = isLoading;

        // PictureLambda with ids 1 and 0 backs the two lazy values, and neither runs until its
        // first getValue.
        this.lazyValue1 = kotlin.LazyKt.lazy(new PictureLambda(this, 1));
        this.lazyValue2 = kotlin.LazyKt.lazy(new PictureLambda(this, 0));

    }

    static {
        DEFAULT_ID = 0;
    }

    public final org.slf4j.Logger getLogger() {
        return logger();
    }

    /** Shows the benchmark's progress in searchText. */
    public final ProgressNotifier getNotifier() {
        // Each call makes a new ProgressNotifier over searchText, so every notifier writes to the
        // same flow.
        return new ProgressNotifier(searchText);
    }

    /** The benchmark's download results, the list the screen shows. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Object> getDownloadResults() {
        // This returns the same flow as getAdListState. The cast is unchecked under erasure, so
        // any writer must keep a List in it, or readers of regions later fail with a
        // ClassCastException.
        return (MutableStateFlow<Object>) regions;
    }

    /** LoadAdListTask's names for the running flag, the progress text, the results and the chosen ad type. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Object> getLoadingState() {
        return (MutableStateFlow<Object>) isLoading;
    }

    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Object> getMessageState() {
        return (MutableStateFlow<Object>) searchText;
    }

    @SuppressWarnings("unchecked")
    public final MutableStateFlow<java.util.List<Object>> getAdListState() {
        return (MutableStateFlow<java.util.List<Object>>) regions;
    }

    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Object> getAdConfigState() {
        // Returns the flow that starts null, and no constructor step fills it.
        return (MutableStateFlow<Object>) selectedRegion;
    }
}
