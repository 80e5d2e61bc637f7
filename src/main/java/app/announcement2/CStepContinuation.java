/*
 * Keeps TokenManager.getValidToken's saved manager reference and an int step counter between
 * suspensions.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;

public final class CStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public TokenManager manager;
    public int step;
    public final TokenManager this$0;

    public CStepContinuation(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.this$0 = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The boolean and int passed here are fixed values; the counter to resume with sits in the
        // step field.
        return this$0.getValidToken(false, 0, this);
    }
}
