/*
 * Suspension state of the static ShortVideosViewModel.fetchPageCount. It keeps the VideoQuery in
 * flight so the count request can finish after resuming.
 */
package shortvideo.ui;

import domain.VideoQuery;

public final class FetchPageCountState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VideoQuery query;
    public int label;
    public final ShortVideosViewModel outer;
    public Object result;

    public FetchPageCountState(ShortVideosViewModel shortVideosViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = shortVideosViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null second argument is not read on resumption; the call's data comes from this
        // object's fields.
        return ShortVideosViewModel.fetchPageCount(this.outer, null, this);
    }
}
