/*
 * Resumes VideoClipList.emit for the list given at construction; the resumed value goes to result,
 * label gains its top bit, and emit runs again with null and this continuation.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;
import app.flow.VideoClipList;

public final class FlowEmitState extends ContinuationBase {
    public final VideoClipList clipList;
    public Object result;
    public int label;

    public FlowEmitState(VideoClipList videoClipList, Continuation continuation) {
        super(continuation);
        this.clipList = videoClipList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits: a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.clipList.emit(null, this);
    }
}
