/*
 * Holds VideoRepository2.getVideos's query, repository reference and a long timestamp across
 * suspensions, so the time survives until the call resumes.
 */
package app.announcement2;

import domain.VideoQuery;
import kotlin.coroutines.Continuation;

public final class IStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public long time;
    public VideoRepository2 repository;
    public final VideoRepository2 videoRepository;
    public VideoQuery query;
    public IStepContinuation(VideoRepository2 videoBase, Continuation continuation) {
        super(continuation);
        this.videoRepository = videoBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        // getVideos receives a null query on re-entry; the saved query and time live in this
        // object's fields.
        return this.videoRepository.getVideos(null, this);
    }
}
