/*
 * Resumes TokenManager.getAccessToken and wraps the resulting token string in a QRCode.
 */
package app.announcement2;

import app.model.QRCode;
import app.remote.RemoteDataSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ParseStringContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public RemoteDataSource remote;
    public Object result;
    public final TokenManager owner;
    public ParseStringContinuation(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object accessToken = this.owner.getAccessToken(this);
        // A repeated suspension returns the marker untouched so the caller suspends too; no QRCode
        // is built yet.
        if (accessToken == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return accessToken;
        }
        // Any other result must be a String, or the cast fails.
        String str = (String) accessToken;
        return new QRCode(str);
    }
}
