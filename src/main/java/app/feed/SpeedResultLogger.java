/*
 * Suspending block that logs each ProbeResult it receives at debug level through HotlineSelector's
 * companion logger. create stores the value on a fresh instance, and invoke runs it immediately,
 * discards its outcome and returns Unit.
 */
package app.feed;

import app.cms.CmsMapper;

import app.model.ProbeResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SpeedResultLogger extends SuspendLambda implements Function2 {
    public Object speedResult;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SpeedResultLogger speedResultLogger = new SpeedResultLogger(2, continuation);
        speedResultLogger.speedResult = value;
        return speedResultLogger;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call works on a new instance, so separate invocations never share speedResult; a
        // non-null value that is not a ProbeResult fails here with ClassCastException.
        SpeedResultLogger speedResultLogger = (SpeedResultLogger) create((ProbeResult) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        speedResultLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(obj);
        ProbeResult probeResult = (ProbeResult) this.speedResult;
        // String concatenation calls toString on the result and prints null when the value was
        // null.
        HotlineSelector.Companion.getLogger().debug("speed result: " + probeResult);
        return Unit.INSTANCE;
    }

    public SpeedResultLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
