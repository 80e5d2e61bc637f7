/*
 * Coroutine body that moves the book page view to a page. It reads the current
 * PTQBookPageViewState, builds a new one with the same pageCount and the new position, and sets
 * it. It finishes without suspending.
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
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewState;

public final class PageIndexUpdater extends SuspendLambda implements Function2 {

    public final int page;
    /**
     * When true, the position written is page + 1 instead of page.
     */
    public final boolean reversed;
    public final MutableState state;

    public PageIndexUpdater(int page, boolean reversed, MutableState state, Continuation completion) {
        super(2, completion);
        this.page = page;
        this.reversed = reversed;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A new instance per start keeps page, reversed and state while binding the new
        // completion; the scope argument is not used.
        return new PageIndexUpdater(this.page, this.reversed, this.state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageIndexUpdater) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(result);
        PropertyRef[] properties = ReadNovelScreenKt.delegatedProperties;
        MutableState state = this.state;
        // Assumes state holds a PTQBookPageViewState; any other value throws ClassCastException.
        PTQBookPageViewState value = (PTQBookPageViewState) state.getValue();
        // Example: page 4 with reversed gives 5; without reversed it gives 4.
        int pos = this.page + (this.reversed ? 1 : 0);
        state.setValue(new PTQBookPageViewState(value.pageCount, pos));
        return Unit.INSTANCE;
    }
}
