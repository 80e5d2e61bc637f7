/*
 * On every collect call, wraps the downstream collector in a new IntPreferenceCollector that
 * carries the stored key and int value, then collects the upstream flow into it. Because each call
 * gets its own wrapper, one wrapper is never shared between collections.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KeyIntFlow implements Flow {
    public final Flow upstream;
    public final String key;
    public final int value;

    public KeyIntFlow(Flow dataFlow, String str, int i) {
        this.upstream = dataFlow;
        this.key = str;
        this.value = i;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        IntPreferenceCollector articleIdFlowCollector = new IntPreferenceCollector(collector, this.key, this.value);
        Object collect = this.upstream.collect(articleIdFlowCollector, continuation);
        // The suspension marker is returned as it is; any other upstream result is reduced to
        // Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
