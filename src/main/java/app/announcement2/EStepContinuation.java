/*
 * Keeps an OkResult and a RouteRepository reference for RouteRepository.resolveRoute while it is
 * suspended.
 */
package app.announcement2;

import app.model.OkResult;
import kotlin.coroutines.Continuation;

public final class EStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public RouteRepository routeRepository;
    public OkResult ok;
    public Object result;
    public final RouteRepository owner;
    public EStepContinuation(RouteRepository routeRepository, Continuation continuation) {
        super(continuation);
        this.owner = routeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // resolveRoute is called with null and this object, whose fields hold the saved state.
        return owner.resolveRoute(null, this);
    }
}
