/*
 * Runs one feature update for DeveloperViewModel and reports the outcome. It calls
 * featureRepository.update with key, then invokes callback with null on success, or with the
 * caught Throwable after printing its stack trace.
 */
package app.develop.ui;

import app.calreria.ClickActionHandler;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SafeRunCoroutine extends SuspendLambda implements Function2 {

    public final Function1 callback;
    public final DeveloperViewModel viewModel;
    public final String key;

    public SafeRunCoroutine(DeveloperViewModel viewModel, String key, ClickActionHandler handler, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.key = key;
        this.callback = handler;
    }

    public final Continuation create(Object object, Continuation completion) {
        return new SafeRunCoroutine(viewModel, key, (ClickActionHandler) callback, completion);
    }

    public final Object invoke(Object object, Object continuation) {
        return ((SafeRunCoroutine) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object object) {
        Function1 callback = this.callback;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(object);

        String k = this.key;

        // The try also covers the success call, so a throw from callback.invoke(null) is caught
        // and the callback runs a second time with that error. Catching Throwable also turns a
        // cancellation into a callback call instead of rethrowing it.
        try {
            this.viewModel.featureRepository.update(k);
            callback.invoke(null);
        } catch (Throwable error) {
            error.printStackTrace();
            callback.invoke(error);
        }

        return Unit.INSTANCE;
    }

}
