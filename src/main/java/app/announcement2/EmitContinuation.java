/*
 * Suspended state for app.flow.ContentMapper.emit, holding only its step label and resumed value;
 * resuming stores the value, sets label's sign bit and calls emit with null and itself.
 */
package app.announcement2;

import app.flow.ContentMapper;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ContentMapper mapper;
    public EmitContinuation(ContentMapper contentMapper, Continuation continuation) {
        super(continuation);
        this.mapper = contentMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
