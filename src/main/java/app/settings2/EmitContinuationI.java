/*
 * Resume frame used by PrefTransformFlow.emit. Resuming stores the value in result, marks label
 * and re-enters emit with this object as the continuation.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationI extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ PrefTransformFlow owner;

    public EmitContinuationI(PrefTransformFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, including the suspension marker, goes straight back to the
        // resumer.
        return this.owner.emit(null, this);
    }
}
