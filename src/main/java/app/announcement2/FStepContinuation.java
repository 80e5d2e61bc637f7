/*
 * Keeps TokenManager.fetchProfile's saved id, an untyped local and the remote source between
 * suspensions.
 */
package app.announcement2;

import app.feed.ErrorRethrowCollector;
import app.remote.RemoteDataSource;
import java.io.IOException;
import kotlin.coroutines.Continuation;

public final class FStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object first;
    public String id;
    public Object result;
    public int label;
    public final TokenManager owner;
    public RemoteDataSource remote;
    public FStepContinuation(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchProfile can throw the checked IOException, which this override does not declare, so
        // it is passed to ErrorRethrowCollector.sneakyThrow and thrown from here.
        try {
            return this.owner.fetchProfile(null, this);
        } catch (IOException e) {
            throw ErrorRethrowCollector.sneakyThrow(e);
        }
    }
}
