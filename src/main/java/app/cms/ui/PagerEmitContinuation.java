/*
 * Suspension state for the emit method of FlowMapper. On resume it stores the result and calls
 * emit again with itself, so emit can continue from its saved label.
 */
package app.cms.ui;

import app.flow.FlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagerEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper collector;

    public PagerEmitContinuation(FlowMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
