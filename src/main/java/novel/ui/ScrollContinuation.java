/*
 * Saved frame for NovelListPagingSource.load; scope, pageCount and pageIndex are fields for values
 * held while load is suspended.
 */
package novel.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {

    public NovelListPagingSource scope;
    public int pageCount;
    public int pageIndex;
    public int label;
    public Object result;
    public final NovelListPagingSource owner;

    public ScrollContinuation(NovelListPagingSource receiver, Continuation completion) {
        super(completion);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters load with a null argument and this frame, which the sign bit marks as a
        // resume.
        return this.owner.load(null, this);
    }
}
