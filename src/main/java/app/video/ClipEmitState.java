/*
 * Keeps a resumable call to VideoClipList.emit: invokeSuspend stores the resumed value, marks
 * label with its top bit and re-enters emit with a null value and this object as continuation.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;
import app.flow.VideoClipList;

public final class ClipEmitState extends ContinuationBase {
    public final VideoClipList clipList;
    public Object result;
    public int label;

    public ClipEmitState(VideoClipList videoClipList, Continuation continuation) {
        super(continuation);
        this.clipList = videoClipList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.clipList.emit(null, this);
    }
}
