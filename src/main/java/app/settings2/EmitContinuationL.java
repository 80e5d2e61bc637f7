/*
 * Resume frame for PrefTransformFlow.emit. Resuming records the value, sets the high bit of label
 * and re-enters emit with this object and a null value.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationL extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ PrefTransformFlow owner;

    public EmitContinuationL(PrefTransformFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The result field, not the null argument, carries the resumed value back into emit.
        return this.owner.emit(null, this);
    }
}
