/*
 * Keeps a resumable call to VideoEventCollector.handleEvent: invokeSuspend saves the resumed value
 * in result, sets the top bit of label and calls handleEvent on the owner again, with null as its
 * first argument and this object as continuation.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;

public final class ActionSuspendStateA extends ContinuationBase {
    public final VideoEventCollector owner;
    public int label;
    public VideoEventCollector collector;
    public Object result;

    public ActionSuspendStateA(VideoEventCollector videoEventCollector, Continuation continuation) {
        super(continuation);
        this.owner = videoEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, this);
    }
}
