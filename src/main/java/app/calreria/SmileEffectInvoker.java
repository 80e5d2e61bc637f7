/*
 * A coroutine body that runs a stored no-argument action once and then finishes, without ever
 * suspending. invoke makes a fresh instance through create, bound to the given continuation, and
 * runs its invokeSuspend directly.
 */
package app.calreria;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SmileEffectInvoker extends SuspendLambda implements Function2 {
    public final Function0 action;

    /**
     * Arity 2 matches Function2: a coroutine scope and a continuation.
     */
    public SmileEffectInvoker(MainScreenActions action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The new instance keeps nothing from it except the
        // continuation.
        SmileEffectInvoker smileEffectInvoker = (SmileEffectInvoker) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        smileEffectInvoker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // This cast back to MainScreenActions always holds, because the constructor only accepts
        // that type.
        return new SmileEffectInvoker((MainScreenActions) this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure result, this rethrows it before the action can run.
        kotlin.ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
