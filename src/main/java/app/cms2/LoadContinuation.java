/*
 * Resume point for ChannelUpdater.updateChannel: it stores the value it is resumed with and calls
 * that method again, passing itself as the continuation.
 */
package app.cms2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelUpdater owner;

    public LoadContinuation(ChannelUpdater channelUpdater, Continuation continuation) {
        super(continuation);
        this.owner = channelUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes here; the other bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateChannel(null, false, this);
    }
}
