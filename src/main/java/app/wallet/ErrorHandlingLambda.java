/*
 * Starts EnableFlagCoroutine for a BrowseViewModel as an async job in the scope handed to create,
 * and logs any error thrown while starting it. invoke builds a fresh instance with create and runs
 * its body directly, returning Unit.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class ErrorHandlingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final BrowseViewModel viewModel;

    public ErrorHandlingLambda(BrowseViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope passed in is kept on the new instance because invokeSuspend needs it to start
        // the async job.
        ErrorHandlingLambda mVar = new ErrorHandlingLambda(this.viewModel, continuation);
        mVar.scope = obj;
        return mVar;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ErrorHandlingLambda mVar = (ErrorHandlingLambda) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, so the caller always gets Unit.
        mVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BrowseViewModel viewModel = this.viewModel;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Only what pe.h0_2.d throws synchronously is caught. The stack trace goes to stderr and only
        // the message goes to the logger.
        try {
            // The returned Deferred is not kept, so nothing here awaits or reads its result.
            kotlinx.coroutines.BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnableFlagCoroutine(viewModel));
        } catch (Throwable th) {
            th.printStackTrace();
            viewModel.logger().error(th.getMessage());
        }
        return Unit.INSTANCE;
    }
}
