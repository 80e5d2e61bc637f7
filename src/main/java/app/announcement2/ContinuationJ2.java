/*
 * Resume frame for ApkUpdateManager.fetchCoverAesKey: owner is the manager fixed at construction
 * and manager is a writable slot. invokeSuspend saves the resumed value, sets the sign bit of
 * resultState and calls fetchCoverAesKey with this frame.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationJ2 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public ApkUpdateManager manager;
    public final ApkUpdateManager owner;

    public ContinuationJ2(ApkUpdateManager pigeon, Continuation continuation) {
        super(continuation);
        this.owner = pigeon;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.fetchCoverAesKey(this);
    }
}
