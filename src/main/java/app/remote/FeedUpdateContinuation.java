/*
 * Resume frame for NovaRemoteDataSource.getActors. It keeps a start and end range, an id list,
 * title, seqno, page size, keyword, region, category and token across a suspension.
 */
package app.remote;

import app.model.AccessToken;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedUpdateContinuation extends ContinuationImpl {
    public int start;
    public int end;
    public List ids;
    public String title;
    public Integer seqno;
    public Integer pageSize;
    public String keyword;
    public String region;
    public String category;
    public AccessToken token;
    public Object result;
    public int label;
    public final NovaRemoteDataSource remote;

    public FeedUpdateContinuation(NovaRemoteDataSource $receiver, Continuation $completion) {
        super($completion);
        this.remote = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label = label | Integer.MIN_VALUE;
        // On each resume the arguments are fixed as null, 0, 0 and three nulls, with this frame
        // last; the saved fields are the only varying state this frame carries.
        return remote.getActors(null, 0, 0, null, null, null, this);
    }
}
