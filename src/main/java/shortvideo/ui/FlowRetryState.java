/*
 * Suspension state for DispatchingCollector.routeAction. It keeps the owning collector, plus a
 * second collector reference for use after the call resumes.
 */
package shortvideo.ui;

import app.video.DispatchingCollector;

public final class FlowRetryState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DispatchingCollector collector;

    public int label;
    public Object result;
    public final DispatchingCollector outer;

    public FlowRetryState(DispatchingCollector dispatchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // routeAction gets null as its action here; on resumption it works from this object's
        // label and result.
        return this.outer.routeAction(null, this);
    }
}
