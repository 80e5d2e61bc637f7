/*
 * Saves the locals of VideoRepository.loadPage (query, remote source, two counters, a timestamp)
 * across suspensions. Resuming stores the result, flags label's sign bit, and re-calls loadPage
 * with a null query in place of the one held in the query field.
 */
package app.announcement2;

import app.remote.RemoteDataSource;
import domain.PageQuery;
import kotlin.coroutines.Continuation;

public final class AStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VideoRepository videoRepository;
    public int i;
    public int n;
    public long time;
    public Object result;
    public int label;
    public final VideoRepository this$0;
    public PageQuery query;
    public RemoteDataSource remote;
    public AStepContinuation(VideoRepository videoBase, Continuation continuation) {
        super(continuation);
        this.this$0 = videoBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return this$0.loadPage(null, this);
    }
}
