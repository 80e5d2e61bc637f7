/*
 * Resume frame for ContentMapper.emit. invokeSuspend keeps the resumed value in result, ORs
 * Integer.MIN_VALUE into resultState, and passes a null value plus this frame back to emit.
 */
package app.announcement2;

import app.flow.ContentMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationE3 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final ContentMapper owner;

    public EmitContinuationE3(ContentMapper contentMapper, Continuation continuation) {
        super(continuation);
        this.owner = contentMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
