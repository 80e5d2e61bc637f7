/*
 * Saved frame for the static NovelViewModelCountViewModel.calculatePageCount; owner and source are
 * fields for values kept across a suspension.
 */
package novel.ui;

import app.actions.NovelRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public NovelPageCountViewModel owner;
    public NovelRequest source;
    public int label;
    public Object result;
    public final NovelPageCountViewModel receiver;

    public LoadContinuation(NovelPageCountViewModel receiver, Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters calculatePageCount with receiver, a null request and this frame; the sign bit
        // set above marks the call as a resume.
        return NovelPageCountViewModel.calculatePageCount(this.receiver, null, this);
    }
}
