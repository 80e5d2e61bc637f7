/*
 * Resume frame for RemoteEmitter.emit that keeps the emitter and calls emit again with a null item
 * and this frame once a value arrives.
 */
package app.cms.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishEmitSink extends ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteEmitter emitter;

    public PublishEmitSink(RemoteEmitter $receiver, Continuation $completion) {
        super($completion);
        this.emitter = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Any lower bits of label are kept, and only the top bit is set.
        label = label | Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
