/*
 * Resume frame for NovaRemoteDataSource.measureSpeed. Its hotline, auth config and long timeout
 * fields keep values across a suspension, and on resume it calls measureSpeed with two null
 * arguments and this frame.
 */
package app.remote;

import app.model.AuthConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedSyncContinuation extends ContinuationImpl {
    public app.model.Hotline hotline;
    public AuthConfig config;
    public long timeout;
    public Object result;
    public int label;
    public final NovaRemoteDataSource remote;

    public FeedSyncContinuation(NovaRemoteDataSource $receiver, Continuation $completion) {
        super($completion);
        this.remote = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting bit 31 keeps the low bits: label 1 becomes -2147483647.
        label = label | Integer.MIN_VALUE;
        return remote.measureSpeed(null, null, this);
    }
}
