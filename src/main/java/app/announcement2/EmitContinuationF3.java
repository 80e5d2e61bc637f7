/*
 * Resume frame for ContentMapper.emit, holding only the owner, the resumed result and resultState.
 * invokeSuspend sets the sign bit of resultState before calling emit with null and this frame.
 */
package app.announcement2;

import app.flow.ContentMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationF3 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final ContentMapper owner;

    public EmitContinuationF3(ContentMapper contentMapper, Continuation continuation) {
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
