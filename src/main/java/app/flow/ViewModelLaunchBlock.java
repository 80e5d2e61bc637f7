/*
 * Suspend block bound to a ProductListViewModel that finishes at once: invokeSuspend rethrows a
 * failed result, touches the view model, and returns Unit without suspending.
 */
package app.flow;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ViewModelLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductListViewModel viewModel;

    public ViewModelLaunchBlock(ProductListViewModel productListViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = productListViewModel;
    }

    @Override // sd.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new block bound to the same view model, so reruns share no frame
        // state.
        return new ViewModelLaunchBlock(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewModelLaunchBlock viewModelLaunchBlock = (ViewModelLaunchBlock) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so its result is dropped and Unit is returned
        // directly.
        viewModelLaunchBlock.invokeSuspend(unit);
        return unit;
    }

    @Override // sd.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The only effect is dereferencing viewModel, which throws NullPointerException if it is
        // null.
        this.viewModel.getClass();
        return Unit.INSTANCE;
    }
}
