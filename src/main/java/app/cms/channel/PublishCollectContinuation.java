/*
 * Resume frame for RemoteEmitter.emit that keeps its emitter and, on resume, stores the value and
 * calls emit again with a null item and this frame.
 */
package app.cms.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteEmitter emitter;

    public PublishCollectContinuation(RemoteEmitter $receiver, Continuation $completion) {
        super($completion);
        this.emitter = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume without changing the lower bits of label.
        label = label | Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
