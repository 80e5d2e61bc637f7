/*
 * Resume frame for NovaRemoteDataSource.addWatchHistory, whose name and token fields keep values
 * across a suspension. On resume it re-enters addWatchHistory with two null arguments and this
 * frame.
 */
package app.remote;

import app.model.AccessToken;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedRefreshContinuation extends ContinuationImpl {
    public String name;
    public AccessToken token;
    public Object result;
    public int label;
    public final NovaRemoteDataSource remote;

    public FeedRefreshContinuation(NovaRemoteDataSource $receiver, Continuation $completion) {
        super($completion);
        this.remote = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws IOException {
        this.result = $result;
        // The sign bit is set and the lower bits stay as they were, e.g. label 3 becomes
        // -2147483645.
        label = label | Integer.MIN_VALUE;
        return remote.addWatchHistory(null, null, this);
    }
}
