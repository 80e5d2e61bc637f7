/*
 * Counterpart of RouteCallAContinuation that resumes the static ApiRequests.removeFavorite, with
 * no service field and the same authDog and owner slots.
 */
package app.remote;

import app.feed.ErrorRethrowCollector;
import java.io.IOException;

import app.model.AccessToken;

public final class RouteCallEContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String authDog;
    public Object result;
    public int label;
    public AccessToken owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            // removeFavorite throws a checked IOException, which leaves invokeSuspend through
            // ErrorRethrowCollector.sneakyThrow.
            return ApiRequests.removeFavorite(null, null, null, this);
        } catch (IOException e) {
            throw ErrorRethrowCollector.sneakyThrow(e);
        }
    }

    public RouteCallEContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
