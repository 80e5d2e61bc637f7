/*
 * Resume frame for the static RefreshCoroutine.fetchPage that keeps a token across a suspension
 * and calls fetchPage with two null arguments and this frame.
 */
package app.remote;

import app.model.AccessToken;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedPollContinuation extends ContinuationImpl {
    public AccessToken token;
    public Object result;
    public int label;

    public FeedPollContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only bit 31 is set, so label 0 becomes -2147483648.
        label = label | Integer.MIN_VALUE;
        return RefreshCoroutine.fetchPage(null, null, this);
    }
}
