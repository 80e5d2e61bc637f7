/*
 * Resume frame for CdnRouteChecker.refreshIfStale, with a checker slot and a long timestamp slot.
 * invokeSuspend saves the resumed value, sets the sign bit of resultState, and calls
 * refreshIfStale again with this frame.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongResultContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public CdnRouteChecker checker;
    public long timestamp;
    public final CdnRouteChecker owner;

    public LongResultContinuation(CdnRouteChecker cdnRouteChecker, Continuation continuation) {
        super(continuation);
        this.owner = cdnRouteChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.refreshIfStale(this);
    }
}
