/*
 * Saves the list, two untyped locals, an AuthConfig and a long timestamp that
 * RouteRepository.probeRoute keeps across suspensions.
 */
package app.announcement2;

import app.model.AuthConfig;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class LStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List items;
    public Object first;
    public Object second;
    public Object result;
    public AuthConfig config;
    public int label;
    public final RouteRepository routeRepository;
    public long time;
    public LStepContinuation(RouteRepository routeRepository, Continuation continuation) {
        super(continuation);
        this.routeRepository = routeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // probeRoute gets null for its first argument; the values to continue with are in the
        // fields above.
        return this.routeRepository.probeRoute(null, this);
    }
}
