/*
 * Resume frame for FlowMapper.emit from app.comic2. When resumed, it saves the value in result,
 * ORs the sign bit into label and calls emit again with itself.
 */
package app.settings2;

import app.comic2.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationK extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FlowMapper owner;

    public EmitContinuationK(FlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // emit's own return value, including the suspension marker, is handed back unchanged to
        // whoever resumed this frame.
        return this.owner.emit(null, this);
    }
}
