/*
 * Resume frame for CdnRouteChecker.isHostAvailable. invokeSuspend stores the resumed value, sets
 * the sign bit of resultState, and calls isHostAvailable again with a null first argument and this
 * frame.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final CdnRouteChecker owner;

    public ResultContinuation(CdnRouteChecker cdnRouteChecker, Continuation continuation) {
        super(continuation);
        this.owner = cdnRouteChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.isHostAvailable(null, this);
    }
}
