/*
 * Resume frame for RoundRobinDeployRequest.pickRoute: each resume saves its value in result, flags
 * label's sign bit and calls pickRoute again with this frame.
 */
package app.remote;

public final class FlowContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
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
        // pickRoute declares no checked exception, so no catch is needed and its return value
        // passes straight back.
        return this.service.pickRoute(this);
    }

    public FlowContinuationA(RoundRobinDeployRequest roundRobinDeployRequest, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = roundRobinDeployRequest;
    }
}
