/*
 * Resume frame for NovaRemoteDataSource.getQrCode that keeps a token across a suspension and
 * re-enters getQrCode with a null argument and this frame.
 */
package app.remote;

import app.model.AccessToken;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedTrimContinuation extends ContinuationImpl {
    public AccessToken token;
    public Object result;
    public int label;
    public final NovaRemoteDataSource remote;

    public FeedTrimContinuation(NovaRemoteDataSource $receiver, Continuation $completion) {
        super($completion);
        this.remote = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit changes, so label 2 becomes -2147483646.
        label = label | Integer.MIN_VALUE;
        return remote.getQrCode(null, this);
    }
}
