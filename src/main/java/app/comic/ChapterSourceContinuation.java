/*
 * Resumes ContentMapper.emit after it suspends, saving the delivered value and re-entering emit on
 * the mapper captured at construction.
 */
package app.comic;

import app.flow.ContentMapper;

public final class ChapterSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Final, so every resumption targets the same mapper.
     */
    public final ContentMapper owner;

    public ChapterSourceContinuation(ContentMapper contentMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = contentMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
