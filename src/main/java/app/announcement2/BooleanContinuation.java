/*
 * Resume frame for ApkUpdateManager.refreshRemoteConfig. invokeSuspend stores the value it is
 * resumed with in result. It then sets the sign bit of resultState and calls that method again
 * with false, null and this frame.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BooleanContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final ApkUpdateManager owner;

    public BooleanContinuation(ApkUpdateManager pigeon, Continuation continuation) {
        super(continuation);
        this.owner = pigeon;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.refreshRemoteConfig(false, null, this);
    }
}
