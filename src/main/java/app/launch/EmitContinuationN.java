/*
 * Carries the suspended state of FlowMapper.emit for the launch package. invokeSuspend saves the
 * resumed result, sets the top bit of label and re-enters emit with a null value and this object.
 */
package app.launch;

import app.comic2.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationN extends ContinuationImpl {
    public final FlowMapper collector;
    public int label;
    public Object result;

    public EmitContinuationN(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.collector = flowMapper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
