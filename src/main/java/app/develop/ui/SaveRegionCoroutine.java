/*
 * Runs as a one-step coroutine body for LocationViewModel. It passes ContentTarget.Preview and the
 * captured region string to errorEmitter.emitError, then returns Unit without suspending.
 */
package app.develop.ui;

import app.model.ContentTarget;
import app.prefs.ErrorEmitter;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SaveRegionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String region;
    public final LocationViewModel viewModel;

    public SaveRegionCoroutine(LocationViewModel viewModel, String region, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.region = region;
    }

    /**
     * Discards the scope and builds a fresh copy holding the same view model and region for the
     * new completion.
     */
    public final Continuation create(Object object, Continuation completion) {
        return new SaveRegionCoroutine(viewModel, region, completion);
    }

    public final Object invoke(Object object, Object continuation) {
        return ((SaveRegionCoroutine) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure passed in as the resume value is rethrown before any work, so emitError runs
        // only on a normal start.
        kotlin.ResultKt.throwOnFailure(object);

        ErrorEmitter holder = this.viewModel.errorEmitter;
        String name = this.region;
        holder.emitError(ContentTarget.Preview, name);

        return Unit.INSTANCE;
    }

}
