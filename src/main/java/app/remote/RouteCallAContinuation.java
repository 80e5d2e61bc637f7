/*
 * Resume frame for the static ApiRequests.addFavorite, so unlike the AccountService frames it
 * keeps no service reference, only authDog, owner, result and label.
 */
package app.remote;

import app.feed.ErrorRethrowCollector;
import java.io.IOException;

import app.model.AccessToken;

public final class RouteCallAContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String authDog;
    public Object result;
    public int label;
    public AccessToken owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            // The checked IOException from addFavorite cannot pass through invokeSuspend, so it is
            // rethrown via sneakyThrow.
            return ApiRequests.addFavorite(null, null, null, this);
        } catch (IOException e) {
            throw ErrorRethrowCollector.sneakyThrow(e);
        }
    }

    public RouteCallAContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
