/*
 * Coroutine body that changes the color in the book page config. It copies fontSize, lineHeight
 * and showProgress from the current PTQBookPageViewConfig, and sets darkSurfaceColor when enabled
 * is true or lightSurfaceColor otherwise. It finishes without suspending.
 */
package novel.ui;

import androidx.compose.runtime.MutableState;
import app.cms.CmsMapper;
import app.reflect.PropertyRef;
import functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewConfig;

public final class PageSpeedUpdater extends SuspendLambda implements Function2 {

    /**
     * Selects darkSurfaceColor when true and lightSurfaceColor when false; no other field of the
     * config depends on it.
     */
    public final boolean enabled;
    public final MutableState state;

    public PageSpeedUpdater(boolean enabled, MutableState state, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each start gets a fresh instance carrying enabled and state; the scope argument is
        // ignored.
        return new PageSpeedUpdater(this.enabled, this.state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageSpeedUpdater) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(result);
        PropertyRef[] properties = ReadNovelScreenKt.delegatedProperties;
        MutableState state = this.state;
        // Throws ClassCastException unless state already holds a PTQBookPageViewConfig.
        PTQBookPageViewConfig value = (PTQBookPageViewConfig) state.getValue();
        // A new config object replaces the old one, so the state receives a new value rather than
        // an edit in place.
        state.setValue(new PTQBookPageViewConfig(
                value.fontSize, value.lineHeight,
                this.enabled ? ReadNovelScreenKt.darkSurfaceColor : ReadNovelScreenKt.lightSurfaceColor,
                value.showProgress));
        return Unit.INSTANCE;
    }
}
