/*
 * Holds the state of a suspended ComicListPagingSource.load call, including two ints and the
 * source it needs after resuming. On resume it re-enters load with itself.
 */
package app.comic2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation4 extends ContinuationImpl {
    // Locals kept across suspension.
    public int spilledFirstInt;
    public int spilledSecondInt;
    public ComicListPagingSource spilledSource;
    public int label;
    public Object result;
    public final ComicListPagingSource source;

    public CollectContinuation4(ComicListPagingSource source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so load continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
