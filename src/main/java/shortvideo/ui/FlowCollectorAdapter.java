package shortvideo.ui;

import paging.PagingEvent;

/**
 * Collector that forwards each PagingEvent to the viewModel's pagingData. kind does not change the
 * behaviour.
 */
public final class FlowCollectorAdapter implements re.j_2 {
    public final int kind;
    public final ShortVideosViewModel viewModel;

    public FlowCollectorAdapter(ShortVideosViewModel shortVideosViewModel, int i) {
        this.kind = i;
        this.viewModel = shortVideosViewModel;
    }

    @Override
    public final Object emit(Object obj, qd.d_2 continuation) {
        // A value that is not a PagingEvent throws ClassCastException.
        switch (this.kind) {
            case 0:
                PagingEvent pagingEvent = (PagingEvent) obj;
                this.viewModel.pagingData.post(pagingEvent);
                return md.x_2.a;
            default:
                PagingEvent pagingEvent2 = (PagingEvent) obj;
                this.viewModel.pagingData.post(pagingEvent2);
                return md.x_2.a;
        }
    }
}
