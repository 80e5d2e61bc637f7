/*
 * Resume frame for NovaRemoteDataSource.getPromotedDomainName. Its limit, offset, name and token
 * fields keep values across a suspension.
 */
package app.remote;

import app.model.AccessToken;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedPageContinuation extends ContinuationImpl {
    public int limit;
    public int offset;
    public String name;
    public AccessToken token;
    public Object result;
    public int label;
    public final NovaRemoteDataSource remote;

    public FeedPageContinuation(NovaRemoteDataSource $receiver, Continuation $completion) {
        super($completion);
        this.remote = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label = label | Integer.MIN_VALUE;
        // On every resume the arguments are fixed as null, 0, 0 and null, with this frame passed
        // last.
        return remote.getPromotedDomainName(null, 0, 0, null, this);
    }
}
