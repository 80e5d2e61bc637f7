/*
 * Bridges a coroutine flow into ShortVideosViewModel by posting each emitted paging event to the
 * view model's pagingData. Every emit completes at once with Unit and never suspends.
 */
package shortvideo.ui;

import paging.PagingEvent;

public final class FlowCollectorAdapter implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final ShortVideosViewModel viewModel;

    public FlowCollectorAdapter(ShortVideosViewModel shortVideosViewModel, int i) {
        this.kind = i;
        this.viewModel = shortVideosViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // kind picks the branch. With either kind the value is cast to PagingEvent, so a value of
        // any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                PagingEvent pagingEvent = (PagingEvent) obj;
                this.viewModel.pagingData.post(pagingEvent);
                return kotlin.Unit.INSTANCE;
            default:
                PagingEvent pagingEvent2 = (PagingEvent) obj;
                this.viewModel.pagingData.post(pagingEvent2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
