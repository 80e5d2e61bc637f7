/*
 * Resumes PagedLoader.load for the loader given at construction; the resumed value goes to result,
 * label gains its top bit, and load runs again with null and this continuation.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;

public final class LoadSuspendState extends ContinuationBase {
    public int label;
    public int index;
    public int count;
    public Object result;
    public final PagedLoader loader;

    public LoadSuspendState(PagedLoader pagedLoader, Continuation continuation) {
        super(continuation);
        this.loader = pagedLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
