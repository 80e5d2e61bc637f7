package shortvideo.ui;

/**
 * Frame for VideoViewModel.syncVideoExtras. viewModel and title persist across the suspension.
 */
public final class TitleUpdateState extends sd.c {
    public VideoViewModel viewModel;
    public String title;
    public int label;
    public Object result;
    public final VideoViewModel outer;

    public TitleUpdateState(VideoViewModel videoViewModel, qd.d_2 continuation) {
        super(continuation);
        this.outer = videoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return VideoViewModel.syncVideoExtras(this.outer, null, this);
    }
}
