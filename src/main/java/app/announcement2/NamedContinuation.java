/*
 * Resume frame for the static ApkUpdateManager.hasCachedEntry, with a name slot. Because that
 * method is static, invokeSuspend passes owner explicitly as its first argument, then null and
 * this frame, after flagging resultState.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NamedContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public String name;
    public final ApkUpdateManager owner;

    public NamedContinuation(ApkUpdateManager pigeon, Continuation continuation) {
        super(continuation);
        this.owner = pigeon;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return ApkUpdateManager.hasCachedEntry(this.owner, null, this);
    }
}
