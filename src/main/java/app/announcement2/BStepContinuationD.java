/*
 * Keeps two ArrayList locals and a RegionConfig reference of RegionConfig.loadRegions alive
 * between suspensions; resuming stores the value, sets label's sign bit and re-calls loadRegions
 * with itself as its only argument.
 */
package app.announcement2;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class BStepContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public ArrayList first;
    public RegionConfig config;
    public int label;
    public ArrayList second;
    public final RegionConfig owner;
    public BStepContinuationD(RegionConfig regionConfig, Continuation continuation) {
        super(continuation);
        this.owner = regionConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.loadRegions(this);
    }
}
