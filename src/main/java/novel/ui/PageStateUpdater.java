/*
 * Coroutine body that writes a page count into the EventScope held in state. It copies the current
 * value with pageCount as its first field and sets the copy back. It does not suspend.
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
import wi.EventScope;

public final class PageStateUpdater extends SuspendLambda implements Function2 {

    public final int pageCount;
    public final MutableState state;

    public PageStateUpdater(int pageCount, MutableState state, Continuation completion) {
        super(2, completion);
        this.pageCount = pageCount;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A fresh instance per start carries pageCount and state, together with the new
        // completion.
        return new PageStateUpdater(this.pageCount, this.state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageStateUpdater) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(result);
        PropertyRef[] properties = ReadNovelScreenKt.delegatedProperties;
        MutableState state = this.state;
        // Mask 2 tells copy$default to keep the current second field, so the null passed for it is
        // not used. The cast throws ClassCastException if state holds anything but an EventScope.
        state.setValue(EventScope.copy$default((EventScope) state.getValue(), this.pageCount, null, 2));
        return Unit.INSTANCE;
    }
}
