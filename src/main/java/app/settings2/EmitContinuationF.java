/*
 * Resume frame for PrefTransformFlow.emit. It stores the value it is resumed with and a state
 * label, then re-enters emit with itself as the continuation.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationF extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ PrefTransformFlow owner;

    public EmitContinuationF(PrefTransformFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // emit receives null as its value argument; the resumed value is carried in the result
        // field instead.
        return this.owner.emit(null, this);
    }
}
