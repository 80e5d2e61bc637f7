/*
 * Resume frame for the static RefreshCoroutine.isAvailable. It keeps no values besides the result
 * and label, and on resume it calls isAvailable with three null arguments and this frame.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedMergeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public FeedMergeContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume and the low bits are kept.
        label = label | Integer.MIN_VALUE;
        return RefreshCoroutine.isAvailable(null, null, null, this);
    }
}
