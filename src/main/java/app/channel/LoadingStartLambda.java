/*
 * Serves as the onStart action in LoadIfNeededLambda. When the loading flow begins collection, it
 * marks the shared per-channel flag true, which blocks further launches until another callback
 * resets it.
 */
package app.channel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Sets the captured flag to true.
 */
public final class LoadingStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableStateFlow state;

    public LoadingStartLambda(MutableStateFlow stateFlow, Continuation continuation) {
        super(2, continuation);
        this.state = stateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingStartLambda(state, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // Runs the body directly with Unit, so the flag is set synchronously before Unit is
        // returned.
        return ((LoadingStartLambda) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Boolean value = Boolean.TRUE;
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
