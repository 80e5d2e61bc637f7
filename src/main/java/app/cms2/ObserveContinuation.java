/*
 * Resume point for CmsQuery.query: it records the value it is resumed with and calls query again,
 * passing itself as the continuation.
 */
package app.cms2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CmsQuery owner;

    public ObserveContinuation(CmsQuery cmsQuery, Continuation continuation) {
        super(continuation);
        this.owner = cmsQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.query(this);
    }
}
