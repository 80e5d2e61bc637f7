/*
 * Keeps the state of NovelUtils.submitNovelRequest across a suspension, holding an AccessToken and
 * a token string. On resume, invokeSuspend records the value, sets the sign bit of stateFlags and
 * calls submitNovelRequest again with this object.
 */
package app.novel;

import app.model.AccessToken;

import app.novel.net.NovelUtils;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutContinuation extends ContinuationImpl {
    public AccessToken service;
    public String token;
    public int stateFlags;
    public Object result;

    public LogoutContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) throws IOException {
        this.result = object;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return NovelUtils.submitNovelRequest(null, null, null, this);
    }
}
