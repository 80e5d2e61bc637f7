/*
 * Twin of FlowContinuationA aimed at pickAlternateRoute: a resume stores its value in result, sets
 * label's sign bit and re-enters pickAlternateRoute with this frame.
 */
package app.remote;

public final class FlowContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object pendingValue;
    public RoundRobinDeployRequest stepOwner;
    public final RoundRobinDeployRequest service;
    public RetrofitProvider flowState;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever pickAlternateRoute returns goes back unchanged; it declares no checked
        // exception, so nothing is caught here.
        return this.service.pickAlternateRoute(this);
    }

    public FlowContinuationB(RoundRobinDeployRequest roundRobinDeployRequest, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = roundRobinDeployRequest;
    }
}
