/*
 * Saves the step label and resumed value of HttpsUrlMapper.emit, then re-enters emit with a null
 * value and itself, after setting label's sign bit.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;

public final class EmitContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HttpsUrlMapper mapper;
    public EmitContinuationE(HttpsUrlMapper httpsUrlMapper, Continuation continuation) {
        super(continuation);
        this.mapper = httpsUrlMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
