/*
 * Holds only the step label and last result for RouteRepository.loadCandidates; it saves no other
 * locals across a suspension.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;

public final class BStepContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RouteRepository owner;
    public BStepContinuationB(RouteRepository routeRepository, Continuation continuation) {
        super(continuation);
        this.owner = routeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the step bits are kept before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCandidates(null, this);
    }
}
