/*
 * Keeps the session, token and Retrofit provider of AppUtils.viewComicChapter across a suspension
 * and calls that static function again with itself as the continuation when resumed.
 */
package app.comic;

import app.model.AccessToken;
import app.remote.RetrofitProvider;
import app.util3.AppUtils;

import java.io.IOException;

public final class ChapterSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public AccessToken session;
    public String token;
    public RetrofitProvider comicState;

    public ChapterSaveContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption of an existing frame.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.viewComicChapter(null, null, null, this);
    }
}
