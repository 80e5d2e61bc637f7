/*
 * Resume frame for PrefTransformFlow.emit. It keeps the resumed value and a label whose sign bit
 * is set before emit is re-entered with this frame.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationJ extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ PrefTransformFlow owner;

    public EmitContinuationJ(PrefTransformFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the value; the value that emit needs on resume is in result.
        return this.owner.emit(null, this);
    }
}
