/*
 * Keeps AnalyticsClient.report's device and remote source across a suspension.
 */
package app.announcement2;

import app.remote.RemoteDataSource;
import domain.DeviceInfo;
import kotlin.coroutines.Continuation;

public final class AStepContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public DeviceInfo device;
    public RemoteDataSource remote;
    public Object result;
    public final AnalyticsClient client;
    public AStepContinuationB(AnalyticsClient analyticsClient, Continuation continuation) {
        super(continuation);
        this.client = analyticsClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the step number in label's lower bits survives; report then
        // gets a null device, the saved one staying in device.
        this.label |= Integer.MIN_VALUE;
        return this.client.report(null, this);
    }
}
