/*
 * Saved frame for ThrottlingCollector.emit: when the awaited step finishes, invokeSuspend keeps
 * the result and calls emit again, passing itself as the continuation.
 */
package app.settings2;

import app.flow2.ThrottlingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ThrottlingCollector collector;

    public EmitContinuation(ThrottlingCollector receiver, Continuation completion) {
        super(completion);
        this.collector = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume of the saved frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
