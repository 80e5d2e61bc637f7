/*
 * Holds the step label and resumed value of app.comic2.FlowMapper.emit.
 */
package app.announcement2;

import app.comic2.FlowMapper;
import kotlin.coroutines.Continuation;

public final class EmitContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper mapper;
    public EmitContinuationB(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set without disturbing the step bits, then emit is re-called with a null
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
