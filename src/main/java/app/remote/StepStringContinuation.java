package app.remote;

import app.model.BucketSiteName;

public final class StepStringContinuation extends sd.c {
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
        // The suspend marker is returned as is, so the caller suspends too.
        if (resolveBestHost == rd.a.COROUTINE_SUSPENDED) {
            return resolveBestHost;
        }
        // Every result other than the suspend marker is cast to String and wrapped as a
        // BucketSiteName.
        String str = (String) resolveBestHost;
        return new BucketSiteName(str);
    }

    public StepStringContinuation(RoundRobinDeployRequest roundRobinDeployRequest, qd.d_2 continuation) {
        super(continuation);
        this.service = roundRobinDeployRequest;
    }
}
