/*
 * Saved frame for ContentMapper.emit; source and flow are fields for values that emit keeps while
 * it is suspended.
 */
package novel.ui;

import app.flow.ContentMapper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceEmitContinuation extends ContinuationImpl {

    public ContentMapper source;
    public FlowCollector flow;
    public int label;
    public Object result;
    public final ContentMapper owner;

    public SourceEmitContinuation(ContentMapper receiver, Continuation completion) {
        super(completion);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this frame, which the sign bit above marks as a
        // resume.
        return this.owner.emit(null, this);
    }
}
