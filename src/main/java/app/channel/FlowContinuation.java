package app.channel;

import app.flow.ContentMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ContentMapper.emit: stores the result, marks the call as
 * resumed and re-enters emit.
 */
public final class FlowContinuation extends ContinuationImpl {
    public final ContentMapper owner;
    public Object result;
    public int label;

    public FlowContinuation(ContentMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumed call for emit. The lower bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
