/*
 * Holds the state of a suspended ContentMapper.emit call. When resumed, it calls emit again with a
 * null value and itself, so the mapper can carry on.
 */
package app.wallet;

import app.flow.ContentMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public String text;
    public Object result;
    /**
     * Setting bit 31 keeps the low bits intact, so a label of 1 becomes 0x80000001.
     */
    public int label;
    public FlowCollector collector;
    public final ContentMapper mapper;

    public FlowEmitContinuation(ContentMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resume value or failure on this object, which emit receives as its
        // continuation.
        this.result = obj;
        // Flags the continuation as resumed before re-entering emit().
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
