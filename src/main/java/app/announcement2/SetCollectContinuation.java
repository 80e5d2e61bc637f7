/*
 * Resume frame for CdnRouteChecker.refreshHostLists, with a checker slot and an insertion-ordered
 * LinkedHashSet slot named hosts for state between suspensions. invokeSuspend saves the resumed
 * value, sets the sign bit of resultState, and calls refreshHostLists with this frame.
 */
package app.announcement2;

import java.io.IOException;
import java.util.LinkedHashSet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetCollectContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public CdnRouteChecker checker;
    public LinkedHashSet hosts;
    public final CdnRouteChecker owner;

    public SetCollectContinuation(CdnRouteChecker cdnRouteChecker, Continuation continuation) {
        super(continuation);
        this.owner = cdnRouteChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.refreshHostLists(this);
    }
}
