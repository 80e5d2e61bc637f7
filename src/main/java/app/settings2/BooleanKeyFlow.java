/*
 * A cold flow that, on every collect call, wraps the downstream collector in a new
 * ConditionalCollector built with the stored flag, then collects the upstream flow into that
 * wrapper.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanKeyFlow implements Flow {
    public final Flow upstream;
    public final boolean flag;

    public BooleanKeyFlow(Flow dataFlow, boolean z) {
        this.upstream = dataFlow;
        this.flag = z;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        ConditionalCollector oneOffFlowCollector = new ConditionalCollector(collector, this.flag);
        Object collect = this.upstream.collect(oneOffFlowCollector, continuation);
        // The suspension marker is passed straight back so the caller suspends with the upstream.
        // Any other completion is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
