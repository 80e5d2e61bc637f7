/*
 * Keeps the arguments and locals of NovelUtils.searchNovels across a suspension, ranging from
 * query text, sort key and filter collections to paging numbers, boolean flags, the token and a
 * RetrofitProvider. On resume, invokeSuspend stores the value in result, sets the sign bit of
 * stateFlags, leaving its lower bits as they were, and re-enters searchNovels, passing this
 * continuation as the final argument.
 */
package app.novel;

import app.model.AccessToken;

import app.novel.net.NovelUtils;

import app.remote.RetrofitProvider;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchQueryContinuation extends ContinuationImpl {
    public String query;
    public String sortBy;
    public Set selectedIds;
    public List regionIds;
    public List tagIds;
    public int status;
    public Boolean favorite;
    public AccessToken service;
    public Integer categoryId;
    public String token;
    public boolean buyHistory;
    public boolean onlyCount;
    public RetrofitProvider cursor;
    public Object result;
    public int pageNumber;
    public int pageSize;
    public int stateFlags;
    public boolean serial;

    public SearchQueryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) throws IOException {
        this.result = object;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return NovelUtils.searchNovels(null, null, 0, 0, false, false, null, null, false, 0, null, null, null, null, null, null, this);
    }
}
