/*
 * Resume point for the static FilterViewModel.loadAndPublishOptions: it stores the value it is
 * resumed with and calls that method again with the same view model and itself. The shelf field is
 * not set by this class.
 */
package app.filter.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShelfContinuation extends ContinuationImpl {
    public int label;
    public FilterViewModel shelf;
    public Object result;
    public final FilterViewModel viewModel;

    public ShelfContinuation(FilterViewModel filterViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = filterViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return FilterViewModel.loadAndPublishOptions(this.viewModel, this);
    }
}
