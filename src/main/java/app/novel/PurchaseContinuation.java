/*
 * Keeps the state of NovelUtils.viewChapterRequest across a suspension, holding an id, a
 * RetrofitProvider and an AccessToken. On resume, invokeSuspend records the value, sets the sign
 * bit of stateFlags and calls viewChapterRequest again with this object.
 */
package app.novel;

import app.model.AccessToken;

import app.novel.net.NovelUtils;

import app.remote.RetrofitProvider;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public String id;
    public RetrofitProvider cursor;
    public AccessToken service;
    public int stateFlags;
    public Object result;

    public PurchaseContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) throws IOException {
        this.result = object;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return NovelUtils.viewChapterRequest(null, null, null, this);
    }
}
