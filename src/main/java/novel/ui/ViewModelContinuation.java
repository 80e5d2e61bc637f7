/*
 * Saved frame for NovelViewModel.clearReadPosition, whose only argument is this continuation;
 * owner is a field kept across a suspension.
 */
package novel.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {

    public NovelViewModel owner;
    public int label;
    public Object result;
    public final NovelViewModel receiver;

    public ViewModelContinuation(NovelViewModel receiver, Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit set above marks this re-entry as a resume.
        return this.receiver.clearReadPosition(this);
    }
}
