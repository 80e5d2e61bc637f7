package app.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.flow2.LogConfig;
import app.calreria.ClickActionHandler;

import md.Unit;

import pe.CoroutineScope;

import qd.Continuation;

import rd.CoroutineSingletons;

import sd.SuspendLambda;

import zd.Function2;

public final class LoadContextCoroutine extends SuspendLambda implements Function2 {

    public final Context context;
    public final SettingsViewModel viewModel;

    public LoadContextCoroutine(SettingsViewModel viewModel, Context context, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Builds a fresh instance with the same view model and context; the first argument is not
     * kept.
     */
    public final Continuation create(Object object, Continuation completion) {
        LoadContextCoroutine coroutine = new LoadContextCoroutine(viewModel, context, completion);
        return coroutine;
    }

    public final Object invoke(Object object, Object continuation) {
        // The arguments must be a CoroutineScope and a Continuation, or the casts throw.
        return ((LoadContextCoroutine) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        be.a.throwOnFailure(object);

        ClickActionHandler timberLoggingHandler = new ClickActionHandler(context, 24);
        SettingsViewModel viewModel = this.viewModel;
        // This uses the view model's scope, which is cancelled when the view model is cleared, and
        // the result of the call is not used.
        pe.h0_2.x(ViewModelKt.getViewModelScope(viewModel), LogConfig.defaultStore, null, new RunHandlerCoroutine(viewModel, timberLoggingHandler, null), 2);

        return Unit.INSTANCE;
    }

}
