/*
 * Resume frame for SettingsRepository.fetchSearchKeywords. On resume it stores the value and flags
 * label, then re-enters fetchSearchKeywords with itself as the continuation.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ SettingsRepository owner;

    public InvokeContinuation(SettingsRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The repository method's result, or its suspension marker, is returned to the resumer
        // unchanged.
        return this.owner.fetchSearchKeywords(this);
    }
}
