/*
 * Carries the state that HotlineSelector.selectHotline keeps across a suspension. On resume,
 * invokeSuspend records the outcome in result, sets the sign bit of stateFlags and re-enters
 * selectHotline, passing this continuation after null and zero arguments.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestRunnerContinuation extends ContinuationImpl {
    public HotlineSelector cachedRunner;
    public Object result;
    public final HotlineSelector runner;
    public int stateFlags;
    public long timeoutMs;

    public RequestRunnerContinuation(HotlineSelector hotlineSelector, Continuation continuation) {
        super(continuation);
        this.runner = hotlineSelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.runner.selectHotline(null, null, null, 0L, 0L, this);
    }
}
