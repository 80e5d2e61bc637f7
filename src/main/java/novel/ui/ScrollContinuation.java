package novel.ui;

import qd.Continuation;
import sd.BaseContinuation;

/**
 * Resume state for NovelListPagingSource.load. pageCount and pageIndex keep its values across
 * suspension.
 */
public final class ScrollContinuation extends BaseContinuation {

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
        return this.owner.load(null, this);
    }
}
