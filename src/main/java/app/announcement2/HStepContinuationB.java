/*
 * Keeps the manager reference and remote source of TokenManager.refreshToken alive across a
 * suspension, with label recording the step to resume at.
 */
package app.announcement2;

import app.remote.RemoteDataSource;
import kotlin.coroutines.Continuation;

public final class HStepContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public TokenManager manager;
    public RemoteDataSource remote;
    public Object result;
    public final TokenManager owner;
    public HStepContinuationB(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves those step bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshToken(this);
    }
}
