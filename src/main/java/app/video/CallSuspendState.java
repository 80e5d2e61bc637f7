/*
 * Keeps a resumable call to VideoEventCollector.collectPage: invokeSuspend saves the resumed
 * value, sets the top bit of label and calls collectPage on the owner again with null and this
 * object.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;
import app.model.MediaItem;

public final class CallSuspendState extends ContinuationBase {
    public MediaItem item;
    public int label;
    public VideoEventCollector collector;
    public Object result;
    public final VideoEventCollector owner;

    public CallSuspendState(VideoEventCollector videoEventCollector, Continuation continuation) {
        super(continuation);
        this.owner = videoEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectPage(null, this);
    }
}
