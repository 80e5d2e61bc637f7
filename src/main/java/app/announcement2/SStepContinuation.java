/*
 * Saves an id and an ImmutableSet for AppComponent.load across suspensions.
 */
package app.announcement2;

import kotlinx.collections.immutable.ImmutableSet;
import kotlin.coroutines.Continuation;

public final class SStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String id;
    public ImmutableSet cursor;
    public Object result;
    public int label;
    public final AppComponent component;
    public SStepContinuation(AppComponent appComponent, Continuation continuation) {
        super(continuation);
        this.component = appComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null on re-entry; the id and set the call began with are kept in
        // this object's fields.
        return this.component.load(null, null, null, this);
    }
}
