/*
 * Coroutine frame for resuming OaidDeviceIdProvider.checkOaidChange. invokeSuspend stores the
 * resumed value and flags a resume in label's sign bit before re-entering the call.
 */
package app.device.oaid;

import app.model.AccessToken;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public AccessToken cached;
    public String cacheKey;
    public int label;
    public Object result;
    public final OaidDeviceIdProvider source;
    public OaidDeviceIdProvider owner;

    public SuspendCallContinuation(OaidDeviceIdProvider oaidDeviceIdProvider, Continuation continuation) {
        super(continuation);
        this.source = oaidDeviceIdProvider;
    }

    @Override // sd.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever checkOaidChange returns, including the suspended marker, is handed back
        // unchanged.
        return this.source.checkOaidChange(null, this);
    }
}
