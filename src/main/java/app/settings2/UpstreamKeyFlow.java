/*
 * On every collect call, wraps the downstream collector in a new EnterExitTransitions built from
 * the stored string and boolean, then collects the upstream flow held in valueFlowCollector into
 * it. Although it is named like a collector, valueFlowCollector is the upstream Flow, and the
 * string and boolean are passed to the wrapper unchanged. A suspension marker is returned as it
 * is; any other result becomes Unit.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UpstreamKeyFlow<T> implements Flow<T> {
    public final Flow valueFlowCollector;
    public final String guaranteeCommitValue;
    public final boolean currentSortOrder;

    public UpstreamKeyFlow(Flow flow, String str, boolean z) {
        this.valueFlowCollector = flow;
        this.guaranteeCommitValue = str;
        this.currentSortOrder = z;
    }

    @Override
    public Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        // Each collection gets its own wrapper, so no state is shared between concurrent
        // collectors.
        EnterExitTransitions sortedFlowCollector = new EnterExitTransitions(flowCollector, this.guaranteeCommitValue, this.currentSortOrder);
        Object collect = this.valueFlowCollector.collect(sortedFlowCollector, continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
