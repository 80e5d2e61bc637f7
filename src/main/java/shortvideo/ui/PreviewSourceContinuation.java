package shortvideo.ui;

import app.model.MediaItem;

/**
 * Frame for buildPreviewSource. mediaItem is kept across the suspension.
 */
public final class PreviewSourceContinuation extends sd.c {
    public MediaItem mediaItem;
    public int label;
    public Object result;
    public final VideoViewModel outer;

    public PreviewSourceContinuation(VideoViewModel videoViewModel, qd.d_2 continuation) {
        super(continuation);
        this.outer = videoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.outer.buildPreviewSource(null, this);
    }
}
