/*
 * Keeps the state of NovelUtils.addFavoriteNovel across a suspension, holding an AccessToken and
 * an id. On resume, invokeSuspend saves the value in token, sets the sign bit of stateFlags and
 * calls addFavoriteNovel again with this object.
 */
package app.novel;

import app.model.AccessToken;

import app.novel.net.NovelUtils;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenFetchContinuation extends ContinuationImpl {
    public AccessToken service;
    public String id;
    public Object token;
    public int stateFlags;

    public TokenFetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) throws IOException {
        this.token = object;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return NovelUtils.addFavoriteNovel(null, null, null, this);
    }
}
