/*
 * Holds the state of a suspended ContentMapper.emit call, keeping the mapper and downstream
 * collector it needs after resuming. On resume it re-enters emit with itself.
 */
package app.comic2;

import app.flow.ContentMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation3 extends ContinuationImpl {
    // Locals kept across suspension.
    public ContentMapper spilledMapper;
    public FlowCollector spilledCollector;
    public int label;
    public Object result;
    public final ContentMapper mapper;

    public EmitContinuation3(ContentMapper mapper, Continuation completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells emit to resume at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
