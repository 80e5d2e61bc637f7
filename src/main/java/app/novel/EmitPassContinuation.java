/*
 * Suspended state for ContentMapper.emit: when resumed, invokeSuspend keeps the delivered value,
 * sets the sign bit of stateFlags, leaving its lower bits unchanged, and calls emit on the same
 * sink with this continuation to carry on.
 */
package app.novel;

import app.flow.ContentMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitPassContinuation extends ContinuationImpl {
    public final ContentMapper sink;
    public Object value;
    public int stateFlags;

    public EmitPassContinuation(ContentMapper contentMapper, Continuation continuation) {
        super(continuation);
        this.sink = contentMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.sink.emit(null, this);
    }
}
