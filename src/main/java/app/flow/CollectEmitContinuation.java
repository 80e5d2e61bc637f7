/*
 * Coroutine frame for resuming FlowMapper.emit: invokeSuspend saves the resumed value, sets
 * label's sign bit to mark a resume, and re-enters emit, returning its result unchanged.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectEmitContinuation extends ContinuationImpl {
    public int label;
    public final FlowMapper owner;
    public Object result;

    public CollectEmitContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.owner = flowMapper;
    }

    @Override // sd.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
