/*
 * Resume point for CmsUpdater.update: it records the value it is resumed with and calls update
 * again, passing itself as the continuation.
 */
package app.cms2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CmsUpdater owner;

    public RetryContinuation(CmsUpdater cmsUpdater, Continuation continuation) {
        super(continuation);
        this.owner = cmsUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, null, this);
    }
}
