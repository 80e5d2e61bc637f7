/*
 * On every collect call, wraps the downstream collector in a new FloatPrefFlow and collects the
 * upstream flow into it. The wrapper always gets the same fixed key and default value; only the
 * upstream flow comes from the caller.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BrightnessFlow implements Flow {
    public final Flow upstream;
    public final String key;
    public final float defaultValue;

    public BrightnessFlow(Flow dataFlow) {
        this.upstream = dataFlow;
        this.key = "novel-setting-keys-brightness";
        this.defaultValue = -1.0F;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        FloatPrefFlow titleFlowCollector = new FloatPrefFlow(collector, this.key, this.defaultValue);
        Object collect = this.upstream.collect(titleFlowCollector, continuation);
        // Returns the suspension marker unchanged; any other upstream result becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
