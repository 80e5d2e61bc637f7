package app.flow;

import md.Unit;
import pe.CoroutineScope;
import qd.Continuation;
import rd.CoroutineSingletons;
import sd.SuspendLambda;
import zd.Function2;

public final class ViewModelLaunchBlock extends SuspendLambda implements Function2 {
    public final ProductListViewModel viewModel;

    public ViewModelLaunchBlock(ProductListViewModel productListViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = productListViewModel;
    }

    @Override // sd.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model is carried over, so each launch gets its own continuation state.
        return new ViewModelLaunchBlock(this.viewModel, continuation);
    }

    @Override // zd.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewModelLaunchBlock viewModelLaunchBlock = (ViewModelLaunchBlock) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        viewModelLaunchBlock.invokeSuspend(unit);
        return unit;
    }

    @Override // sd.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        be.a.B(obj);
        this.viewModel.getClass();
        return Unit.INSTANCE;
    }
}
