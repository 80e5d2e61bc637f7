/*
 * Runs a two-argument suspending block over each PingResult. create copies the incoming value into
 * a fresh instance, and invoke runs that instance at once. invokeSuspend throws the
 * ApiErrorException that asApiError derives from an ErrorResult's throwable, and returns Unit for
 * every other result.
 */
package app.feed;

import app.cms.CmsMapper;

import app.model.ApiErrorException;
import app.model.ErrorResult;
import app.model.PingResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorRethrowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ErrorRethrowCollector errorRethrowCollector = new ErrorRethrowCollector(2, continuation);
        errorRethrowCollector.result = value;
        return errorRethrowCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ErrorRethrowCollector errorRethrowCollector = (ErrorRethrowCollector) create((PingResult) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The block never suspends, so invoke ignores what invokeSuspend returns and reports Unit,
        // or lets the thrown error propagate.
        errorRethrowCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            CmsMapper.unwrapFailure(obj);
            PingResult probeResult = (PingResult) this.result;
            // This first check gates the throw: a result that is not an ErrorResult, or whose
            // throwable yields no API error, makes the block finish with Unit.
            if ((probeResult instanceof ErrorResult) && app.common.ApiErrorsKt.asApiError(((ErrorResult) probeResult).getThrowable()) != null) {
                ErrorResult errorResult = probeResult instanceof ErrorResult ? (ErrorResult) probeResult : null;
                ApiErrorException apiError = errorResult != null ? app.common.ApiErrorsKt.asApiError(errorResult.getThrowable()) : null;
                if (apiError != null) {
                    throw apiError;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable, including the ApiErrorException above, leaves through sneakyThrow
            // unchanged, so callers see its real type without a throws clause here.
            throw sneakyThrow(thrown);
        }
    }

    public ErrorRethrowCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as is and the declared
        // RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
