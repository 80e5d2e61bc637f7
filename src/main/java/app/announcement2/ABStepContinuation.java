/*
 * Keeps the suspended state of RouteRepository.selectRoute: on resumption it stores the result,
 * sets the sign bit of label, and re-enters selectRoute with itself so the saved state continues.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;

public final class ABStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final RouteRepository owner;
    public Object result;
    public RouteRepository routeRepository;
    public ABStepContinuation(RouteRepository routeRepository, Continuation continuation) {
        super(continuation);
        this.owner = routeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.selectRoute(this);
    }
}
