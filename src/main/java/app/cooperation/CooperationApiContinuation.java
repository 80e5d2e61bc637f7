/*
 * Suspension state for CooperationLoader.loadCooperations. It holds the resume result, a label and
 * a slot for a value kept across suspension.
 */
package app.cooperation;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CooperationApiContinuation extends ContinuationImpl {
    public Object result;
    public Object savedValue;
    public int label;
    public final CooperationLoader api;

    public CooperationApiContinuation(CooperationLoader api, Continuation continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit tells loadCooperations that this call resumes from the saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.api.loadCooperations(this);
    }
}
