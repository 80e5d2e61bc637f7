/*
 * Holds the state of a suspended ScrollCollector.load call. On resume it re-enters load with
 * itself, so the call continues from its saved step.
 */
package app.comic2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    // Kept across suspension.
    public ScrollCollector spilledCollector;
    public int label;
    public Object result;
    public final ScrollCollector collector;

    public LoadContinuation(ScrollCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells load to reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.load(this);
    }
}
