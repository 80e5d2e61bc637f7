/*
 * Resume frame for CdnRouteChecker.findAvailableHost that also converts its outcome, turning a
 * String result into a PaidUnlock. siteName, checker, item and host are slots for state between
 * suspensions.
 */
package app.announcement2;

import app.model.BucketSiteName;
import app.model.PaidUnlock;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringResultContinuation extends ContinuationImpl {
    public BucketSiteName siteName;
    public Object result;
    public int resultState;
    public CdnRouteChecker checker;
    public Object item;
    public String host;
    public final CdnRouteChecker owner;

    public StringResultContinuation(CdnRouteChecker cdnRouteChecker, Continuation continuation) {
        super(continuation);
        this.owner = cdnRouteChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        Object findAvailableHost = this.owner.findAvailableHost(null, null, this);
        // If findAvailableHost suspends again, the marker is returned untouched so no conversion
        // runs yet.
        if (findAvailableHost == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return findAvailableHost;
        }
        // A result that is neither null nor a String throws ClassCastException at this cast.
        String str = (String) findAvailableHost;
        // A result of "x" becomes new PaidUnlock("x"), while a null result stays null rather than
        // being wrapped.
        return str != null ? new PaidUnlock(str) : null;
    }
}
