/*
 * Saved frame for PrefTransformFlow.emit: when the awaited step completes, invokeSuspend stores
 * its result and calls emit again with itself.
 */
package novel.ui;

import app.settings2.PrefTransformFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PrefTransformFlow collector;

    public PageEmitContinuation(PrefTransformFlow receiver, Continuation completion) {
        super(completion);
        this.collector = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call as a resume of the saved frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
