/*
 * Wraps an upstream flow. On collect it puts each downstream collector inside a
 * ListStateFlowCollector tied to the reader view model, and it passes a variant of 0 or 1 on to
 * that collector.
 */
package app.comic2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListStateFlow implements Flow {
    public final int variant;
    public final Flow $flow;
    public final ComicReaderViewModel $holder;

    public ListStateFlow(Flow $flow, ComicReaderViewModel $holder, int n) {
        this.variant = n;
        this.$flow = $flow;
        this.$holder = $holder;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        // Variant 0 passes 0, and any other variant passes 1, so 5 also passes 1. If the upstream
        // collect returns COROUTINE_SUSPENDED, that marker goes back to the caller so it can
        // suspend. Any other result becomes Unit.
        switch (this.variant) {
            case 0: {
                Object object = this.$flow.collect(new ListStateFlowCollector(flowCollector, this.$holder, 0), continuation2);
                Object object3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return object == object3 ? object : Unit.INSTANCE;
            }
            default: {
                Object object = this.$flow.collect(new ListStateFlowCollector(flowCollector, this.$holder, 1), continuation2);
                Object object3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return object == object3 ? object : Unit.INSTANCE;
            }
        }
    }
}
