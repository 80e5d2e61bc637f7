package app.remote;

import app.model.BucketSiteName;

public final class StepContinuation extends sd.c {
    public RoundRobinDeployRequest step;
    public Object result;
    public int label;
    public final RoundRobinDeployRequest service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resolveBestEnvironment = this.service.fetchEnvironment(this);
        // The suspend marker is passed up unchanged, so the caller suspends as well.
        if (resolveBestEnvironment == rd.a.COROUTINE_SUSPENDED) {
            return resolveBestEnvironment;
        }
        String str = (String) resolveBestEnvironment;
        // A null environment name yields null, not a BucketSiteName.
        if (str != null) {
            return new BucketSiteName(str);
        }
        return null;
    }

    public StepContinuation(RoundRobinDeployRequest roundRobinDeployRequest, qd.d_2 continuation) {
        super(continuation);
        this.service = roundRobinDeployRequest;
    }
}
