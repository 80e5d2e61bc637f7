/*
 * Coroutine frame for resuming the static DiscoverViewModel.search on the view model held in
 * owner. invokeSuspend saves the resumed value, flags a resume in label's sign bit and re-enters
 * search.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public int label;
    public final DiscoverViewModel owner;
    public Object result;
    public DiscoverViewModel source;

    public LoaderContinuation(DiscoverViewModel discoverViewModel, Continuation continuation) {
        super(continuation);
        this.owner = discoverViewModel;
    }

    @Override // sd.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DiscoverViewModel.search(this.owner, null, this);
    }
}
