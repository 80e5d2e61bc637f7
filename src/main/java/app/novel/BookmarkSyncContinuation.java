/*
 * Keeps the state of NovelUtils.fetchChapterKey while it is suspended, holding an AccessToken, an
 * id and a RetrofitProvider. On resume, invokeSuspend records the outcome, sets the sign bit of
 * stateFlags and calls fetchChapterKey again with this object.
 */
package app.novel;

import app.model.AccessToken;

import app.novel.net.NovelUtils;

import app.remote.RetrofitProvider;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookmarkSyncContinuation extends ContinuationImpl {
    public AccessToken service;
    public String id;
    public Object result;
    public int stateFlags;
    public RetrofitProvider cursor;

    public BookmarkSyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) throws IOException {
        this.result = object;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return NovelUtils.fetchChapterKey(null, null, null, this);
    }
}
