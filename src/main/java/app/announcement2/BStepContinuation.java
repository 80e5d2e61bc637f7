/*
 * Preserves two untyped locals and a boolean flag for TokenManager.fetchToken while it is
 * suspended.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;

public final class BStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object first;
    public Object second;
    public Object result;
    public int label;
    public final TokenManager this$0;
    public boolean flag;
    public BStepContinuation(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.this$0 = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // fetchToken gets false here; the flag it started with is held in the flag field.
        return this$0.fetchToken(false, this);
    }
}
