/*
 * Resume frame for ContentMapper.emit from app.flow. When resumed, it saves the incoming value in
 * result, sets the sign bit of label and calls emit again with this frame.
 */
package app.settings2;

import app.flow.ContentMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationTimed extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ContentMapper owner;

    public EmitContinuationTimed(ContentMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever emit produces, so a further suspension propagates back to the resumer.
        return this.owner.emit(null, this);
    }
}
