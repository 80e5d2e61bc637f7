/*
 * Resume frame for the emit method of re.d0_2. On resume it keeps the value in result, sets
 * label's sign bit and calls emit again.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationM extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ re.d0_2 owner;

    public EmitContinuationM(re.d0_2 owner, Continuation completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // emit is re-entered with null as its value and this frame as its continuation.
        return this.owner.emit(null, this);
    }
}
