package novel.ui;

import app.settings2.PrefTransformFlow;
import qd.Continuation;
import sd.BaseContinuation;

/**
 * Resume state for PrefTransformFlow.emit. The sign bit on label marks a resume, so this frame is
 * reused.
 */
public final class PageEmitContinuationE extends BaseContinuation {

    public Object result;
    public int label;
    public final PrefTransformFlow collector;

    public PageEmitContinuationE(PrefTransformFlow receiver, Continuation completion) {
        super(completion);
        this.collector = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
