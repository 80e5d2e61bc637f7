/*
 * Resume frame that re-enters RoundRobinDeployRequest.fetchEnvironment and turns a finished String
 * result into a BucketSiteName.
 */
package app.remote;

import app.model.BucketSiteName;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RoundRobinDeployRequest step;
    public Object result;
    public int label;
    public final RoundRobinDeployRequest service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resolveBestEnvironment = this.service.fetchEnvironment(this);
        // If fetchEnvironment suspended again, the COROUTINE_SUSPENDED marker must go back as is,
        // before the cast, or the String cast would throw ClassCastException.
        if (resolveBestEnvironment == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return resolveBestEnvironment;
        }
        String str = (String) resolveBestEnvironment;
        // A null String yields null rather than a BucketSiteName wrapping null.
        if (str != null) {
            return new BucketSiteName(str);
        }
        return null;
    }

    public StepContinuation(RoundRobinDeployRequest roundRobinDeployRequest, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = roundRobinDeployRequest;
    }
}
