/*
 * Resume frame for FlowMapper.emit from app.comic2. It records the resumed value, sets the sign
 * bit of label and re-enters emit with itself as the continuation.
 */
package app.settings2;

import app.comic2.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinkEmitContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FlowMapper owner;

    public SinkEmitContinuationA(FlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null value argument is intended: the resumed value travels in result, and emit's
        // return value goes straight back.
        return this.owner.emit(null, this);
    }
}
