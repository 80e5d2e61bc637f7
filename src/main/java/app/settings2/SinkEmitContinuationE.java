/*
 * Resume frame for FlowMapper.emit from app.comic2. On resume it stores the value in result, sets
 * label's sign bit and re-enters emit with itself.
 */
package app.settings2;

import app.comic2.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinkEmitContinuationE extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FlowMapper owner;

    public SinkEmitContinuationE(FlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // emit receives null as its value and reads the real resumed value from this frame; its
        // return value is passed on unchanged.
        return this.owner.emit(null, this);
    }
}
