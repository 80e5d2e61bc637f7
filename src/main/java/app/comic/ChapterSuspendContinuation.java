/*
 * Keeps the session, token and Retrofit provider of AppUtils.fetchChapterKey across a suspension
 * and, once resumed, calls that static function again with itself as the continuation.
 */
package app.comic;

import app.model.AccessToken;
import app.remote.RetrofitProvider;
import app.util3.AppUtils;

import java.io.IOException;

public final class ChapterSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public AccessToken session;
    public String token;
    public RetrofitProvider comicState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption through the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.fetchChapterKey(null, null, null, this);
    }

    public ChapterSuspendContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
