/*
 * Resume frame for the static OssBucketResolver.probeBuckets, with collection and iterator slots
 * for state held across suspensions. invokeSuspend records the resumed value, flags resultState,
 * and re-enters probeBuckets with null and zero placeholders.
 */
package app.announcement2;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public Collection collection;
    public Iterator iterator;

    public CollectionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return OssBucketResolver.probeBuckets(null, null, null, 0, null, this);
    }
}
