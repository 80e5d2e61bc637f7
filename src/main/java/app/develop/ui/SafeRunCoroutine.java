package app.develop.ui;

import app.calreria.ClickActionHandler;

import md.Unit;

import pe.CoroutineScope;

import qd.Continuation;

import rd.CoroutineSingletons;

import sd.SuspendLambda;

import zd.Function1;
import zd.Function2;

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
        // The constructor only accepts a ClickActionHandler, so this cast back always succeeds.
        return new SafeRunCoroutine(viewModel, key, (ClickActionHandler) callback, completion);
    }

    public final Object invoke(Object object, Object continuation) {
        return ((SafeRunCoroutine) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object object) {
        Function1 callback = this.callback;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        be.a.throwOnFailure(object);

        String k = this.key;

        try {
            this.viewModel.featureRepository.update(k);
            // The callback gets null on success; if it throws here, the catch invokes it again
            // with that error.
            callback.invoke(null);
        } catch (Throwable error) {
            error.printStackTrace();
            // An exception thrown by the callback in this branch escapes the coroutine.
            callback.invoke(error);
        }

        return Unit.INSTANCE;
    }

}
