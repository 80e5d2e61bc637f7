/*
 * Resume frame for FloatPrefFlow.emit. When resumed, it keeps the incoming value in result, sets
 * the sign bit of label and calls emit again with itself.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationG extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FloatPrefFlow owner;

    public EmitContinuationG(FloatPrefFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null value argument is deliberate: on re-entry, emit finds the resumed value in this
        // object's result field.
        return this.owner.emit(null, this);
    }
}
