/*
 * Preserves two strings, the remote source and a manager reference for TokenManager.signInAndSync
 * across suspensions; it has the same fields as JKStepContinuation but re-enters signInAndSync.
 */
package app.announcement2;

import app.remote.RemoteDataSource;
import java.io.IOException;
import kotlin.coroutines.Continuation;

public final class KStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String first;
    public String second;
    public Object result;
    public int label;
    public final TokenManager owner;
    public TokenManager manager;
    public RemoteDataSource remote;
    public KStepContinuation(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Two null strings are passed; an IOException from the call is declared, not caught.
        return this.owner.signInAndSync(null, null, this);
    }
}
