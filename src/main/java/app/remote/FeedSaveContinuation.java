/*
 * Resume frame for the static RemoteConfigFetcher.fetchRemoteConfig that keeps a key and path
 * across a suspension and calls it with three null arguments and itself.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedSaveContinuation extends ContinuationImpl {
    public String key;
    public String path;
    public Object result;
    public int label;

    public FeedSaveContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with MIN_VALUE changes only the sign bit of label.
        label = label | Integer.MIN_VALUE;
        return RemoteConfigFetcher.fetchRemoteConfig(null, null, null, this);
    }
}
