/*
 * Keeps the two strings, remote source and manager reference of TokenManager.signIn while it is
 * suspended, so signIn can resume with them.
 */
package app.announcement2;

import app.remote.RemoteDataSource;
import java.io.IOException;
import kotlin.coroutines.Continuation;

public final class JKStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String first;
    public String second;
    public Object result;
    public int label;
    public RemoteDataSource remote;
    public TokenManager manager;
    public final TokenManager owner;
    public JKStepContinuation(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both string arguments are null here; an IOException from signIn propagates, as this
        // override declares it.
        return this.owner.signIn(null, null, this);
    }
}
