/*
 * Resume frame for FlowMapper.emit. It keeps the resumed value and a flagged label, then re-enters
 * emit with a null value and this frame.
 */
package app.settings2;

import app.comic2.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinkEmitContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FlowMapper owner;

    public SinkEmitContinuationD(FlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns emit's result unchanged, so a further suspension is passed back up to the
        // resumer.
        return this.owner.emit(null, this);
    }
}
