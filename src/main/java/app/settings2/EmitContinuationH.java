/*
 * Another resume frame for PrefTransformFlow.emit. It records the resumed value and flags label,
 * then hands control back to emit with this frame.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationH extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ PrefTransformFlow owner;

    public EmitContinuationH(PrefTransformFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets the top bit of label while leaving its low bits unchanged, then re-enters emit with
        // a null value and this frame.
        return this.owner.emit(null, this);
    }
}
