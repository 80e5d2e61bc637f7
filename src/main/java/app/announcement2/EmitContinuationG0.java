/*
 * Resume frame for ContentMapper.emit. On resume the value is saved, and Integer.MIN_VALUE is ORed
 * into resultState so its lower bits survive. emit then runs again with null and this frame.
 */
package app.announcement2;

import app.flow.ContentMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationG0 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final ContentMapper owner;

    public EmitContinuationG0(ContentMapper contentMapper, Continuation continuation) {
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
