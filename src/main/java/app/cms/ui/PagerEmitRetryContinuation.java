/*
 * Suspension state for a second suspending path in the emit method of FlowMapper. It keeps the
 * resume result and a label, then re-enters emit with itself.
 */
package app.cms.ui;

import app.flow.FlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagerEmitRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper collector;

    public PagerEmitRetryContinuation(FlowMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit tells emit that it is resuming from this state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
