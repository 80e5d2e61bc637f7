/*
 * Resume frame for ConditionalCollector.emit. It stores the resumed value and a flagged label,
 * then re-enters emit with itself as the continuation.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationN extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ConditionalCollector owner;

    public EmitContinuationN(ConditionalCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null value argument is expected on this path; the resumed value has already been
        // saved in result.
        return this.owner.emit(null, this);
    }
}
