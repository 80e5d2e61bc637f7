/*
 * Saves a TokenManager reference for TokenManager.registerDevice between suspensions; resuming
 * stores the value, sets label's sign bit and re-calls registerDevice with a null first argument
 * and itself.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;

public final class ISStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TokenManager owner;
    public TokenManager manager;
    public ISStepContinuation(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.registerDevice(null, this);
    }
}
