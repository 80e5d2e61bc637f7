/*
 * Keeps the MediaItem that VideoViewModel.buildPreviewSource is working on while that call is
 * suspended, then resumes the call.
 */
package shortvideo.ui;

import app.model.MediaItem;

public final class PreviewSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MediaItem mediaItem;
    public int label;
    public Object result;
    public final VideoViewModel outer;

    public PreviewSourceContinuation(VideoViewModel videoViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = videoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // buildPreviewSource receives null here because its resumed run reads its state from this
        // object.
        return this.outer.buildPreviewSource(null, this);
    }
}
