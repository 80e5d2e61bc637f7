/*
 * Saved frame for ListBackedPagingSource.load; owner, state, index, count and source are fields
 * for values kept while load is suspended.
 */
package novel.ui;

import app.paging.PagingState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageContinuation extends ContinuationImpl {

    public ListBackedPagingSource owner;
    public PagingState state;
    public int index;
    public int count;
    public ListBackedPagingSource source;
    public int label;
    public Object result;
    public final ListBackedPagingSource receiver;

    public PageContinuation(ListBackedPagingSource receiver, Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; load is then re-entered with a null argument and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.load(null, this);
    }
}
