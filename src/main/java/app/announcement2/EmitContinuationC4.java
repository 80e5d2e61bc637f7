/*
 * Resume frame for HttpsUrlMapper.emit. invokeSuspend stores the resumed value, sets the sign bit
 * of resultState, and re-enters emit with a null value and this frame.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationC4 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final HttpsUrlMapper owner;

    public EmitContinuationC4(HttpsUrlMapper httpsUrlMapper, Continuation continuation) {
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
