/*
 * Keeps RegionConfig.fetchRegion's region query and remote source between suspensions; resuming
 * stores the outcome in result, sets label's sign bit without touching its step bits, and calls
 * fetchRegion again with a null query.
 */
package app.announcement2;

import app.model.RegionQuery;
import app.remote.RemoteDataSource;
import kotlin.coroutines.Continuation;

public final class AStepContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public RegionQuery query;
    public RemoteDataSource remote;
    public Object result;
    public final RegionConfig config;
    public AStepContinuationD(RegionConfig regionConfig, Continuation continuation) {
        super(continuation);
        this.config = regionConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.config.fetchRegion(null, this);
    }
}
