/*
 * Suspended state for FlowMapper.emit: when resumed, invokeSuspend keeps the delivered value, ORs
 * Integer.MIN_VALUE into stateFlags and calls emit on the same mapper with this continuation so
 * the emission carries on.
 */
package app.novel;

import app.comic2.FlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitForwardContinuation extends ContinuationImpl {
    public final FlowMapper flow;
    public Object value;
    public int stateFlags;

    public EmitForwardContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.flow = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
