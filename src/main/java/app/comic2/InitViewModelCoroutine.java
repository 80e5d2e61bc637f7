/*
 * A two-argument suspend lambda that, when run in a coroutine scope, launches LoadAllCoroutine in
 * the DetailViewModel's viewModelScope and returns Unit at once without waiting for it. create
 * makes a copy of the lambda for each new continuation, and invoke builds that copy and runs its
 * invokeSuspend.
 */
package app.comic2;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitViewModelCoroutine extends SuspendLambda implements Function2 {
    public final DetailViewModel viewModel;

    public InitViewModelCoroutine(DetailViewModel detailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = detailViewModel;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new InitViewModelCoroutine(this.viewModel, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is only cast and is then dropped by create. The launch targets
        // viewModelScope, so the load's lifetime follows the view model rather than the caller's
        // scope.
        return ((InitViewModelCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DetailViewModel detailViewModel = this.viewModel;
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(detailViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAllCoroutine(detailViewModel, null));
        return Unit.INSTANCE;
    }
}
