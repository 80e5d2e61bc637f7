/*
 * Keeps the arguments and locals of AppUtils.fetchComicList, such as paging, history flags,
 * filters, sort order, tags and session, across a suspension, then calls that static function
 * again with itself as the continuation.
 */
package app.comic;

import app.model.AccessToken;
import app.remote.RetrofitProvider;
import app.util3.AppUtils;
import domain.ComicFilterOption;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public final class ComicListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public String userId;
    public int pageIndex;
    public int pageSize;
    public boolean buyHistory;
    public boolean favoriteHistory;
    public boolean viewHistory;
    public String keyword;
    /**
     * Boxed, unlike the history flags, so it can be null.
     */
    public Boolean onlyCount;
    public List categoryIds;
    public List regionIds;
    /**
     * Boxed like onlyCount and may likewise hold null.
     */
    public Integer serialFilter;
    public String sortBy;
    public Set tagIds;
    public int totalCount;
    public ComicFilterOption paging;
    public AccessToken session;
    public RetrofitProvider comicState;

    public ComicListContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.fetchComicList(null, null, 0, 0, false, false, null, null, false, 0, null, null, null, null, null, null, null, this);
    }
}
