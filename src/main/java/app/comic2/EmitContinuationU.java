/*
 * Carries the suspended state of FlowMapper.emit. invokeSuspend saves the resumed result, sets the
 * top bit of label (Integer.MIN_VALUE) and calls emit again with a null value and this object.
 */
package app.comic2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationU extends ContinuationImpl {
    public int label;
    public final FlowMapper mapper;
    public Object result;

    public EmitContinuationU(FlowMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
