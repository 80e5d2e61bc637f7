/*
 * Runs as a coroutine body that looks up or creates a per-channel boolean StateFlow in the view
 * model's map. Only while that flag is false does it build a loading flow and launch it in the
 * view model's scope. The flow sets the flag to true when collection starts (LoadingStartLambda)
 * and back to false in its catch handler (ErrorHandlerLambda kind 0). While the flag stays true,
 * repeat calls launch nothing.
 */
package app.channel;

import androidx.lifecycle.ViewModelKt;
import app.drawable.ChannelId;
import java.util.LinkedHashMap;
import kotlin.Unit;
import app.asn12.ActionRunner;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Starts loading a channel in the view model's scope unless its per-channel
 * flag is already set; the flag is created on first use.
 */
public final class LoadIfNeededLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelId key;
    public final ChannelViewModel viewModel;
    public final boolean force;

    public LoadIfNeededLambda(ChannelId key, ChannelViewModel viewModel, Continuation continuation, boolean force) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.key = key;
        this.force = force;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadIfNeededLambda(key, viewModel, continuation, force);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadIfNeededLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        int initialCount = ChannelViewModel.initialCount;
        ChannelViewModel vm = viewModel;
        LinkedHashMap errorMap = vm.getChannelMap();
        ChannelId channelId = key;
        MutableStateFlow stateFlow = (MutableStateFlow) errorMap.get(channelId);
        // A missing entry gets a new flag starting at false, stored before use so that later calls
        // share the same flow.
        if (stateFlow == null) {
            MutableStateFlow errorFlag = (MutableStateFlow) kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
            errorMap.put(channelId, errorFlag);
            stateFlow = errorFlag;
        }
        if (!(Boolean) stateFlow.getValue()) {
            MutableStateFlow deferred = vm.getPendingChannel(channelId);
            Flow itemEmitterFlow = ItemEmitterKt.itemEmitter(viewModel, key, force);
            // With force set, the emitter flow is wrapped by ActionRunner.withTimeout with 2000L;
            // otherwise it is used as is.
            Flow timedFlow = force ? ActionRunner.withTimeout(itemEmitterFlow, 2000L) : itemEmitterFlow;
            Flow collected = ItemEmitterKt.publishTo(timedFlow, deferred);
            Flow afterMerge = ItemEmitterKt.failInto(collected, viewModel, deferred);
            LoadingStartLambda startLambda = new LoadingStartLambda(stateFlow, null);
            // onStart runs before upstream collection begins, so the flag is already true while
            // items load.
            Flow started = kotlinx.coroutines.flow.FlowKt.onStart(afterMerge, startLambda);
            ErrorHandlerLambda errorHandler = new ErrorHandlerLambda(stateFlow, null, 0);
            // catching is applied last, so it wraps every stage above it.
            Flow caught = ItemEmitterKt.catching(started, errorHandler);
            kotlinx.coroutines.flow.FlowKt.launchIn(caught, ViewModelKt.getViewModelScope(vm));
        }
        return Unit.INSTANCE;
    }
}
