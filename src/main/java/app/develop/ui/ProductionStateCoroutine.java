/*
 * Runs as a single-step coroutine body for EnvConfigurationViewModel. It hands configCallback to
 * the view model's configState through k, and only when that callback is ConfigCallback.Production
 * it also calls flagState.l with null and Boolean.FALSE. The body never suspends and returns Unit.
 */
package app.develop.ui;

import app.model.ConfigCallback;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ProductionStateCoroutine extends SuspendLambda implements Function2 {

    public final EnvConfigurationViewModel viewModel;
    public final ConfigCallback configCallback;

    public ProductionStateCoroutine(EnvConfigurationViewModel viewModel, ConfigCallback configCallback, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.configCallback = configCallback;
    }

    /**
     * Ignores the scope argument and copies the view model and callback into a fresh instance with
     * the new completion, so each launch runs its own copy.
     */
    public final Continuation create(Object object, Continuation completion) {
        ProductionStateCoroutine coroutine = new ProductionStateCoroutine(viewModel, configCallback, completion);
        return coroutine;
    }

    public final Object invoke(Object object, Object continuation) {
        return ((ProductionStateCoroutine) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(object);

        EnvConfigurationViewModel viewModel = this.viewModel;
        MutableStateFlow configState = viewModel.configState;
        ConfigCallback configCallback = this.configCallback;
        configState.k(configCallback);

        // This is an identity test on the enum constant, and a null configCallback fails it, so in
        // that case only configState.k receives the null.
        if (ConfigCallback.Production == configCallback) {
            Boolean value = Boolean.FALSE;
            MutableStateFlow flagState = viewModel.flagState;
            flagState.l(null, value);
        }

        return Unit.INSTANCE;
    }

}
