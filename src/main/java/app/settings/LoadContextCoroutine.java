/*
 * Runs as a coroutine body for SettingsViewModel. It builds a ClickActionHandler from the captured
 * Context with 24, then launches RunHandlerCoroutine with that handler in the view model's
 * viewModelScope, using LogConfig.defaultStore as extra context, and returns Unit at once.
 */
package app.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.flow2.LogConfig;
import app.calreria.ClickActionHandler;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadContextCoroutine extends SuspendLambda implements Function2 {

    public final Context context;
    public final SettingsViewModel viewModel;

    public LoadContextCoroutine(SettingsViewModel viewModel, Context context, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
    }

    public final Continuation create(Object object, Continuation completion) {
        LoadContextCoroutine coroutine = new LoadContextCoroutine(viewModel, context, completion);
        return coroutine;
    }

    public final Object invoke(Object object, Object continuation) {
        return ((LoadContextCoroutine) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(object);

        // A new handler is made on each run of this body, so handlers are never shared between
        // launches.
        ClickActionHandler timberLoggingHandler = new ClickActionHandler(context, 24);
        SettingsViewModel viewModel = this.viewModel;
        // The launched job belongs to viewModelScope rather than to this coroutine, so it outlives
        // this body and is cancelled only with that scope.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), LogConfig.defaultStore, kotlinx.coroutines.CoroutineStart.DEFAULT, new RunHandlerCoroutine(viewModel, timberLoggingHandler, null));

        return Unit.INSTANCE;
    }

}
