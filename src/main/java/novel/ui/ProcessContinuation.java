/*
 * Saved frame for PageChangeHandler.onPageChanged; delegate is a field for a value kept while that
 * call is suspended.
 */
package novel.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {

    public PageChangeHandler delegate;
    public int label;
    public Object result;
    public final PageChangeHandler owner;

    public ProcessContinuation(PageChangeHandler delegate, Continuation completion) {
        super(completion);
        this.owner = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters onPageChanged with a null argument and this frame, which the sign bit marks as
        // a resume.
        return this.owner.onPageChanged(null, this);
    }
}
