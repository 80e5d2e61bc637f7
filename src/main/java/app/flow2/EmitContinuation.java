/*
 * Holds the paused state of ThrottlingCollector.emit: L$0 and label record where it stopped, and
 * invokeSuspend saves the resumed value in result, sets label's sign bit and calls emit again with
 * itself.
 */
package app.flow2;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ThrottlingCollector L$0;
    public Object result;
    public int label;
    public final ThrottlingCollector this$0;

    public EmitContinuation(ThrottlingCollector throttlingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = throttlingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
