/*
 * A second continuation for CoverUrlFlow.emit: it saves the resumed value and re-enters emit on
 * the CoverUrlFlow given at construction.
 */
package app.comic;

public final class CollectorEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CoverUrlFlow owner;

    public CollectorEmitContinuation(CoverUrlFlow coverUrlFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = coverUrlFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
