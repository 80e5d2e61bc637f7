/*
 * Suspension state for the static VideoViewModel.syncVideoExtras. It keeps a view model reference
 * and a title string between suspension points.
 */
package shortvideo.ui;

public final class TitleUpdateState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VideoViewModel viewModel;
    public String title;
    public int label;
    public Object result;
    public final VideoViewModel outer;

    public TitleUpdateState(VideoViewModel videoViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = videoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The outer view model is passed first because syncVideoExtras is static.
        return VideoViewModel.syncVideoExtras(this.outer, null, this);
    }
}
