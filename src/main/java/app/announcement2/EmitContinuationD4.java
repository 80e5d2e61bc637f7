/*
 * Another resume frame for HttpsUrlMapper.emit, kept as a separate type from the others.
 * invokeSuspend saves the resumed value, sets the sign bit of resultState, and calls emit with
 * null and this frame.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationD4 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final HttpsUrlMapper owner;

    public EmitContinuationD4(HttpsUrlMapper httpsUrlMapper, Continuation continuation) {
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
