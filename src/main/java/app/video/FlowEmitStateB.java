/*
 * Holds the state for resuming VideoClipList.emit; invokeSuspend records the value it was resumed
 * with, sets the top bit of label and calls emit again with a null value and itself.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;
import app.flow.VideoClipList;

public final class FlowEmitStateB extends ContinuationBase {
    public final VideoClipList clipList;
    public Object result;
    public int label;

    public FlowEmitStateB(VideoClipList videoClipList, Continuation continuation) {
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
