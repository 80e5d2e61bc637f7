/*
 * Resume frame for FlowMapper.emit from app.comic2. Resuming stores the value in result, sets the
 * high bit of label and hands control back to emit.
 */
package app.settings2;

import app.comic2.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinkEmitContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FlowMapper owner;

    public SinkEmitContinuationC(FlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // A suspension marker from emit propagates directly to whoever resumed this frame. The
        // value argument is null.
        return this.owner.emit(null, this);
    }
}
