/*
 * Keeps the session and token of AppUtils.submitRequest across a suspension and, once resumed,
 * calls that static function again with itself as the continuation.
 */
package app.comic;

import app.model.AccessToken;
import app.util3.AppUtils;

import java.io.IOException;

public final class ChapterDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public AccessToken session;
    public String token;
    public Object result;

    public ChapterDeleteContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.submitRequest(null, null, null, this);
    }
}
