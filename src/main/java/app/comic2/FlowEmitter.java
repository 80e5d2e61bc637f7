/*
 * Collects PageCount values and stores each one in the view model's pageCountState through k. It
 * returns Unit right away and never suspends.
 */
package app.comic2;

import app.paging.PageCount;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitter implements FlowCollector {
    public final int variant;
    public final PageViewModel viewModel;

    public FlowEmitter(PageViewModel pageViewModel, int n) {
        this.variant = n;
        this.viewModel = pageViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Both branches do the same store, so variant does not change the outcome. A value that is
        // not a PageCount throws ClassCastException.
        switch (this.variant) {
            case 0: {
                PageCount pageCount = (PageCount) value;
                this.viewModel.pageCountState.k(pageCount);
                return Unit.INSTANCE;
            }
            default: {
                PageCount pageCount = (PageCount) value;
                this.viewModel.pageCountState.k(pageCount);
                return Unit.INSTANCE;
            }
        }
    }
}
