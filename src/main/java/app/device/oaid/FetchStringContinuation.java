/*
 * Coroutine frame that lets a suspended loadOrCreateDeviceId call on an OaidDeviceIdProvider
 * resume, then wraps the finished string in PlainText2.
 */
package app.device.oaid;

import app.model.PlainText2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStringContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    public final OaidDeviceIdProvider owner;
    public Object result;

    public FetchStringContinuation(OaidDeviceIdProvider oaidDeviceIdProvider, Continuation continuation) {
        super(continuation);
        this.owner = oaidDeviceIdProvider;
    }

    @Override // sd.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resuming, so the re-entered call
        // continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        Object loadOrCreateDeviceId = this.owner.loadOrCreateDeviceId(this);
        return loadOrCreateDeviceId == CoroutineSingletons.COROUTINE_SUSPENDED ? loadOrCreateDeviceId : new PlainText2((String) loadOrCreateDeviceId);
    }
}
