/*
 * Resumes CoverUrlFlow.emit after it suspends, storing the resumed value in result and re-entering
 * emit on the same CoverUrlFlow instance.
 */
package app.comic;

public final class ChapterEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Fixed at construction, so every resumption calls back into this instance.
     */
    public final CoverUrlFlow owner;

    public ChapterEmitContinuation(CoverUrlFlow coverUrlFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = coverUrlFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
