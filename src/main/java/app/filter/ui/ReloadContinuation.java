/*
 * Resume point for FilterViewModel.fetchCategories: it stores the value it is resumed with and
 * calls that method again, passing itself as the continuation.
 */
package app.filter.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilterViewModel viewModel;

    public ReloadContinuation(FilterViewModel filterViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = filterViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchCategories(this);
    }
}
