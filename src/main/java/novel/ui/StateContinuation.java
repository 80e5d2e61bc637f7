/*
 * Saved frame for NovelViewModel2.saveReadingPosition; owner, index, block and value are fields
 * for values held across a suspension.
 */
package novel.ui;

import functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

    public NovelViewModel2 owner;
    public int index;
    public Function2 block;
    public Object value;
    public int label;
    public Object result;
    public final NovelViewModel2 owner2;

    public StateContinuation(NovelViewModel2 delegate, Continuation completion) {
        super(completion);
        this.owner2 = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveReadingPosition on owner2 with a null argument and this frame, which is
        // flagged as a resume.
        return this.owner2.saveReadingPosition(null, this);
    }
}
