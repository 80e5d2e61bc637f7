/*
 * Coroutine body that restarts paging on a ShortVideosViewModel by calling launchPageLoader once
 * per run. create makes a fresh copy bound to the same view model, and invoke runs that copy
 * immediately with Unit.
 */
package shortvideo.ui;

public final class ResetState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final ShortVideosViewModel viewModel;

    public ResetState(ShortVideosViewModel shortVideosViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = shortVideosViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast to CoroutineScope, so anything else fails here, though the
        // scope itself is not used.
        return ((ResetState) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs synchronously inside this body; nothing here suspends, so the body always finishes
        // in one step.
        this.viewModel.launchPageLoader();
        return kotlin.Unit.INSTANCE;
    }
}
