/*
 * Collects nine injected dependencies for a detail screen and builds three lazy values from
 * ConfigValueGetter, with ids 2, 3 and 1. Only the first is forced in the constructor, and its
 * StateFlow becomes the source of indexedFlow, which is built with 8. The other two values stay
 * unevaluated until something reads them.
 */
package app.develop.ui;

import androidx.lifecycle.ViewModel;

import app.announcement2.IndexedFlow;

import app.model.AppInfo;

import app.prefs.AccountHolder;
import app.prefs.CursorHolder;
import app.prefs.DeviceHolder;
import app.prefs.LayoutHolder;
import app.prefs.ProfileHolder;
import app.prefs.ScopeHolder;
import app.prefs.WindowHolder;

import effects.AppConfig;

import kotlin.Lazy;

import kotlinx.coroutines.flow.StateFlow;

public final class DetailViewModel extends ViewModel {

    public final AccountHolder accountHolder;
    public final AppConfig appConfig;
    public final AppInfo appInfo;
    public final CursorHolder cursorHolder;
    public final DeviceHolder deviceHolder;
    public final ProfileHolder profileHolder;
    public final LayoutHolder layoutHolder;
    public final ScopeHolder scopeHolder;
    public final WindowHolder windowHolder;
    public final IndexedFlow indexedFlow;
    public final Lazy lazyValue1;
    public final Lazy lazyValue2;
    public final Lazy lazyValue3;

    /**
     * The body assigns every injected dependency before any ConfigValueGetter runs.
     */
    public DetailViewModel(CursorHolder cursorHolder, DeviceHolder deviceHolder, ScopeHolder scopeHolder, LayoutHolder layoutHolder, AccountHolder accountHolder, ProfileHolder profileHolder, WindowHolder windowHolder, AppInfo appInfo, AppConfig appConfig) {
        this.cursorHolder = cursorHolder;
        this.deviceHolder = deviceHolder;
        this.scopeHolder = scopeHolder;
        this.layoutHolder = layoutHolder;
        this.accountHolder = accountHolder;
        this.profileHolder = profileHolder;
        this.windowHolder = windowHolder;
        this.appInfo = appInfo;
        this.appConfig = appConfig;

        this.lazyValue1 = kotlin.LazyKt.lazy(new ConfigValueGetter(this, 2));
        this.lazyValue2 = kotlin.LazyKt.lazy(new ConfigValueGetter(this, 3));

        // Forces lazyValue1 during construction, so ConfigValueGetter runs now with indexedFlow
        // and lazyValue3 still null, and its value must be an StateFlow or the cast throws.
        StateFlow source = (StateFlow) lazyValue1.getValue();
        this.indexedFlow = new IndexedFlow(source, 8);

        // This value is created last and is never forced here, so ConfigValueGetter with id 1
        // first runs on the first getValue, after the constructor.
        this.lazyValue3 = kotlin.LazyKt.lazy(new ConfigValueGetter(this, 1));

    }

}
