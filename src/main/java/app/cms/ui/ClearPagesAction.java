/*
 * A coroutine body that asks the channel view model to load the given channel, passing false as
 * the second argument. It does this only when the animate flag is set and otherwise does nothing.
 * invoke builds a fresh copy bound to the continuation and runs it at once, without suspending.
 */
package app.cms.ui;

import app.channel.ChannelViewModel;

import app.drawable.ChannelId;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearPagesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean animate;
    public final ChannelViewModel pagerState;
    public final ChannelId owner;

    /**
     * The constructor takes its parameters in the order owner, view model, continuation, flag,
     * which differs from the field order. Callers must keep to this order.
     */
    public ClearPagesAction(ChannelId owner, ChannelViewModel pagerState, Continuation continuation, boolean animate) {
        super(2, continuation);
        this.animate = animate;
        this.pagerState = pagerState;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearPagesAction action = (ClearPagesAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChannelViewModel pager = this.pagerState;
        // Carries all three fields into the new instance, so each run sees the same owner, view
        // model and flag.
        return new ClearPagesAction(this.owner, pager, continuation, this.animate);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // When animate is false, the body returns Unit without touching the view model.
        if (this.animate) {
            ChannelId owner = this.owner;
            int i = ChannelViewModel.initialCount;
            this.pagerState.loadChannel(owner, false);
        }
        return Unit.INSTANCE;
    }
}
