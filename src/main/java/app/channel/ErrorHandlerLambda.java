/*
 * Supplies flow callbacks, and LoadIfNeededLambda passes kind 0 to ItemEmitterKt.catching so that
 * it resets the per-channel loading flag. Each invoke builds a fresh instance carrying the same
 * state and calls its invokeSuspend directly with Unit. The work therefore runs synchronously on
 * the caller and nothing suspends. The receiving instance only serves as a template for these
 * per-call copies.
 */
package app.channel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument suspend lambda whose behaviour is chosen by kind:
 * 0 clears the captured flag, 1 returns its first argument, 2 only touches the captured scope context.
 */
public final class ErrorHandlerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    // Captured flag or scope context; for kind 1 the first argument of invoke
    public Object state;

    /**
     * Builds a kind-1 instance with the given arity and no state; invoke case 1 uses it with arity
     * 3 and then sets state to its first argument.
     */
    public ErrorHandlerLambda(int i, Continuation continuation) {
        super(i, continuation);
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                // The collector and cause are not read; only the continuation and the captured
                // flag reach the new instance.
                FlowCollector flowCollector = (FlowCollector) first;
                Throwable cause = (Throwable) second;
                Continuation continuation = (Continuation) third;
                ErrorHandlerLambda anon = new ErrorHandlerLambda((MutableStateFlow) state, continuation, 0);
                Unit unit = Unit.INSTANCE;
                anon.invokeSuspend(unit);
                return unit;
            case 1:
                Unit unit2 = (Unit) second;
                Continuation continuation2 = (Continuation) third;
                ErrorHandlerLambda anon2 = new ErrorHandlerLambda(3, continuation2);
                // Example: invoke(x, Unit, k) gives x back, because invokeSuspend for kind 1
                // returns state.
                anon2.state = first;
                return anon2.invokeSuspend(Unit.INSTANCE);
            default:
                // Any kind other than 0 and 1 lands here.
                FlowCollector flowCollector2 = (FlowCollector) first;
                Throwable cause2 = (Throwable) second;
                Continuation continuation3 = (Continuation) third;
                ErrorHandlerLambda anon3 = new ErrorHandlerLambda(state, continuation3, 2);
                Unit unit3 = Unit.INSTANCE;
                anon3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Boolean value = Boolean.FALSE;
                ((MutableStateFlow) state).setValue(value);
                return unit;
            case 1:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return state;
            default:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Throws NullPointerException when state is null and otherwise has no effect.
                state.getClass();
                return unit;
        }
    }

    public ErrorHandlerLambda(Object state, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.state = state;
    }
}
