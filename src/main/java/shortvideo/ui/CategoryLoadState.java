/*
 * Holds the suspended state of the static VideoViewModel.loadShortAds, keeping the ad config and
 * view model the call was working with.
 */
package shortvideo.ui;

public final class CategoryLoadState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.ads.AdConfig adConfig;
    public int label;
    public final VideoViewModel outer;
    public Object result;
    public VideoViewModel viewModel;

    public CategoryLoadState(VideoViewModel videoViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = videoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The outer view model is passed explicitly because loadShortAds is static and takes it as
        // its first argument.
        return VideoViewModel.loadShortAds(this.outer, this);
    }
}
