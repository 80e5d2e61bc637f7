/*
 * Keeps the state of NovelUtils.fetchPageResult across a suspension, with a token, novel id,
 * RetrofitProvider, AccessToken, page number and page size. On resume, invokeSuspend stores the
 * value, sets the sign bit of stateFlags and re-enters fetchPageResult with this object.
 */
package app.novel;

import app.model.AccessToken;

import app.novel.net.NovelUtils;

import app.remote.RetrofitProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadProgressContinuation extends ContinuationImpl {
    public AccessToken service;
    public String novelId;
    public String token;
    public RetrofitProvider cursor;
    public int pageNumber;
    public int pageSize;
    public int stateFlags;
    public Object result;

    public ReadProgressContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return NovelUtils.fetchPageResult(null, null, null, null, 0, 0, this);
    }
}
