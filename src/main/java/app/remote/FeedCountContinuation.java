/*
 * Resume frame for NovaRemoteDataSource.getDomains that holds the data source and calls getDomains
 * again with this frame when resumed.
 */
package app.remote;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedCountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NovaRemoteDataSource remote;

    public FeedCountContinuation(NovaRemoteDataSource $receiver, Continuation $completion) {
        super($completion);
        this.remote = $receiver;
    }

    /**
     * IOException is declared so a checked failure from getDomains can leave invokeSuspend.
     */
    @Override
    public final Object invokeSuspend(Object $result) throws IOException {
        this.result = $result;
        label = label | Integer.MIN_VALUE;
        return remote.getDomains(this);
    }
}
