/*
 * Resume frame for CdnRouteChecker.checkCdnRoutes, with a checker slot beside the fixed owner.
 * invokeSuspend saves the resumed value, sets the sign bit of resultState, and passes this frame
 * back to checkCdnRoutes.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationF0 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public CdnRouteChecker checker;
    public final CdnRouteChecker owner;

    public ResultContinuationF0(CdnRouteChecker cdnRouteChecker, Continuation continuation) {
        super(continuation);
        this.owner = cdnRouteChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.checkCdnRoutes(this);
    }
}
