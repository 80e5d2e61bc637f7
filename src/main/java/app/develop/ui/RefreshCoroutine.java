/*
 * Runs as a coroutine body for ConfigViewModel that only launches FetchStateCoroutine in the view
 * model's own viewModelScope, with LogConfig.defaultStore as extra context. It then returns Unit
 * without waiting for that job.
 */
package app.develop.ui;

import androidx.lifecycle.ViewModelKt;

import app.flow2.LogConfig;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConfigViewModel viewModel;

    public RefreshCoroutine(ConfigViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object object, Continuation completion) {
        RefreshCoroutine coroutine = new RefreshCoroutine(viewModel, completion);
        return coroutine;
    }

    /**
     * The first argument is cast to CoroutineScope before create discards it, so an argument of
     * any other type fails with a ClassCastException.
     */
    public final Object invoke(Object object, Object continuation) {
        return ((RefreshCoroutine) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(object);

        ConfigViewModel viewModel = this.viewModel;
        // The new job is a child of viewModelScope and not of this coroutine. Cancelling this
        // coroutine therefore leaves the fetch running, while clearing the view model cancels it.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), LogConfig.defaultStore, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchStateCoroutine(viewModel));

        return Unit.INSTANCE;
    }

}
