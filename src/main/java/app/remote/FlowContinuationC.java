/*
 * Same shape as FlowContinuationA and FlowContinuationB but bound to pickFallbackRoute, which each
 * resume re-enters after saving its value in result and flagging label's sign bit.
 */
package app.remote;

public final class FlowContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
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
        // The return value is passed through untouched, with no exception wrapping.
        return this.service.pickFallbackRoute(this);
    }

    public FlowContinuationC(RoundRobinDeployRequest roundRobinDeployRequest, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = roundRobinDeployRequest;
    }
}
