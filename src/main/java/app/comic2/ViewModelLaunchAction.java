/*
 * Starts a ReadPositionTask in the scope of a ReadPositionViewModel and returns Unit straight
 * away. It does not wait for the task or suspend. Each invoke builds a fresh instance through
 * create and runs its body synchronously.
 */
package app.comic2;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ViewModelLaunchAction extends SuspendLambda implements Function2 {
    public final ReadPositionViewModel $viewModel;

    public ViewModelLaunchAction(ReadPositionViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ViewModelLaunchAction(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ViewModelLaunchAction action = (ViewModelLaunchAction) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure. invoke passes Unit, so this goes through.
        kotlin.ResultKt.throwOnFailure(result);
        ReadPositionViewModel viewModel = this.$viewModel;
        // The task runs in viewModelScope, so it is cancelled when the view model is cleared.
        // Default start schedules it at once, and this call returns before the task finishes.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReadPositionTask(viewModel, null));
        return Unit.INSTANCE;
    }
}
