/*
 * Keeps the locals of AppUtils.fetchPageResult across a suspension: session, comic and chapter
 * ids, page index and size, and provider.
 */
package app.comic;

import app.model.AccessToken;
import app.remote.RetrofitProvider;
import app.util3.AppUtils;

public final class ChapterBatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RetrofitProvider comicState;
    public int pageIndex;
    public int pageSize;
    public Object result;
    public int label;
    public AccessToken session;
    public String comicId;
    public String chapterId;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so the callee can reuse this frame instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.fetchPageResult(null, null, null, null, 0, 0, this);
    }

    public ChapterBatchContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
