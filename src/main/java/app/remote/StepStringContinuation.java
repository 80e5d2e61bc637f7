/*
 * Resume frame for RoundRobinDeployRequest.resolveHost that wraps the finished String result in a
 * BucketSiteName.
 */
package app.remote;

import app.model.BucketSiteName;

public final class StepStringContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RoundRobinDeployRequest previous;
    public RoundRobinDeployRequest step;
    public Object result;
    public int label;
    public final RoundRobinDeployRequest service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resolveBestHost = this.service.resolveHost(this);
        // The suspension marker is returned before the cast; casting it to String would throw
        // ClassCastException.
        if (resolveBestHost == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return resolveBestHost;
        }
        // Every completed result, null included, is wrapped in a new BucketSiteName.
        String str = (String) resolveBestHost;
        return new BucketSiteName(str);
    }

    public StepStringContinuation(RoundRobinDeployRequest roundRobinDeployRequest, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = roundRobinDeployRequest;
    }
}
