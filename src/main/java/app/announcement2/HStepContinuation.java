/*
 * Holds the VideoQuery and repository reference that VideoRepository2.getShortVideos keeps while
 * suspended.
 */
package app.announcement2;

import domain.VideoQuery;
import kotlin.coroutines.Continuation;

public final class HStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public VideoQuery query;
    public VideoRepository2 repository;
    public final VideoRepository2 videoRepository;
    public HStepContinuation(VideoRepository2 videoBase, Continuation continuation) {
        super(continuation);
        this.videoRepository = videoBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // getShortVideos is re-called with a null query; the query it began with is saved in the
        // query field.
        return this.videoRepository.getShortVideos(null, this);
    }
}
