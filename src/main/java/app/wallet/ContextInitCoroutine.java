/*
 * Coroutine body that starts a browsing screen's initial load with an Android Context. It launches
 * InitialLoadJob in the view model's viewModelScope, then posts a ClickActionHandler built from
 * the context through handleEvent. invoke makes a fresh copy through create for each call, runs it
 * once and returns Unit. The body never suspends, so it finishes as soon as both coroutines are
 * launched, without waiting for either.
 */
package app.wallet;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.cms.CmsMapper;
import app.calreria.ClickActionHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContextInitCoroutine extends SuspendLambda implements Function2 {
    public final BrowseViewModel viewModel;
    public final Context context;

    public ContextInitCoroutine(BrowseViewModel browseViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = browseViewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ContextInitCoroutine(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        ContextInitCoroutine contextInitCoroutine = (ContextInitCoroutine) create((CoroutineScope) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        contextInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CmsMapper.unwrapFailure(result);
        BrowseViewModel browseViewModel = this.viewModel;
        // Launched before the event is posted, but as a separate coroutine it can still finish
        // after the event's coroutine.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(browseViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitialLoadJob(browseViewModel, null));
        browseViewModel.handleEvent(new ClickActionHandler(this.context, 16));
        return Unit.INSTANCE;
    }
}
