/*
 * Holds the state of a suspended ListStateFlowCollector.emit call. On resume it re-enters emit
 * with itself, so the call continues from its saved step.
 */
package app.comic2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation3 extends ContinuationImpl {
    // Kept across suspension.
    public FlowCollector spilledCollector;
    public int label;
    public Object result;
    public final ListStateFlowCollector collector;

    public CollectContinuation3(ListStateFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells emit to reuse this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
