/*
 * Keeps the session and comic id of AppUtils.addFavoriteComic across a suspension and calls that
 * static function again with itself as the continuation once resumed.
 */
package app.comic;

import app.model.AccessToken;
import app.util3.AppUtils;

import java.io.IOException;

public final class ServiceSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public AccessToken session;
    public String comicId;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.addFavoriteComic(null, null, null, this);
    }

    public ServiceSessionContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
