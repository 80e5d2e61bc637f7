/*
 * invoke builds a new instance through create and runs the body at once, so no state carries over
 * between runs.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Each run sets scrollOffset back to 0 and then sets item (the scroll-to-top request) to true.
 */
public final class ResetAmountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowseViewModel viewModel;

    public ResetAmountLambda(BrowseViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the view model is carried over.
        return new ResetAmountLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ResetAmountLambda kVar = (ResetAmountLambda) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        kVar.invokeSuspend(unit);
        // Whatever invokeSuspend returns is dropped, so invoke always returns Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Float offset = 0.0F;
        BrowseViewModel viewModel = this.viewModel;
        // The offset is set first, so by the time item turns true the offset already holds 0.
        viewModel.scrollOffset.setValue(offset);
        viewModel.item.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
