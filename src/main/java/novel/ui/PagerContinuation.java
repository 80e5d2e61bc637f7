/*
 * Saved frame for the static NovelViewModel2.switchChapter; pager and key are fields for values
 * held while that call is suspended.
 */
package novel.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagerContinuation extends ContinuationImpl {

    public NovelViewModel2 pager;
    public String key;
    public int label;
    public Object result;
    public final NovelViewModel2 owner;

    public PagerContinuation(NovelViewModel2 delegate, Continuation completion) {
        super(completion);
        this.owner = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters switchChapter with owner, a null argument and this frame, which is flagged as
        // a resume.
        return NovelViewModel2.switchChapter(this.owner, null, this);
    }
}
