/*
 * Resume frame for FlowMapper.emit. On resume it saves the incoming value, ORs the top bit into
 * label, then calls emit again with this object.
 */
package app.settings2;

import app.comic2.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinkEmitContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FlowMapper owner;

    public SinkEmitContinuationB(FlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // emit is given null for its value; result holds what the frame was resumed with, and
        // emit's outcome is returned unchanged.
        return this.owner.emit(null, this);
    }
}
