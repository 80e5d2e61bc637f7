/*
 * Resume frame for NovaRemoteDataSource.sendFeedback, whose name and token fields keep values
 * across a suspension. On resume it calls sendFeedback with two null arguments and itself.
 */
package app.remote;

import app.model.AccessToken;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedLoadContinuation extends ContinuationImpl {
    public String name;
    public AccessToken token;
    public Object result;
    public int label;
    public final NovaRemoteDataSource remote;

    public FeedLoadContinuation(NovaRemoteDataSource $receiver, Continuation $completion) {
        super($completion);
        this.remote = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws IOException {
        this.result = $result;
        // OR with MIN_VALUE sets the top bit only: label 1 becomes -2147483647.
        label = label | Integer.MIN_VALUE;
        return remote.sendFeedback(null, null, this);
    }
}
