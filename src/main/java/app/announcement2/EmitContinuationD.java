/*
 * Resume frame for ContentMapper.emit: the resumed value goes into result and resultState gets its
 * sign bit set. emit is then called again with a null value and this frame.
 */
package app.announcement2;

import app.flow.ContentMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationD extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final ContentMapper owner;

    public EmitContinuationD(ContentMapper contentMapper, Continuation continuation) {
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
