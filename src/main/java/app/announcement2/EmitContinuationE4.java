/*
 * Resume frame for HttpsUrlMapper.emit, with the same shape as the other HttpsUrlMapper frames. On
 * resume it records the value, sets the sign bit of resultState, and calls emit with null and this
 * frame.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationE4 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final HttpsUrlMapper owner;

    public EmitContinuationE4(HttpsUrlMapper httpsUrlMapper, Continuation continuation) {
        super(continuation);
        this.owner = httpsUrlMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
