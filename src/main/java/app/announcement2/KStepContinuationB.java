/*
 * Keeps a repository reference for VideoRepository2.publishVideo between suspensions; resuming
 * stores the value, flags label's sign bit, and re-enters publishVideo with a null argument and
 * itself. It declares no IOException.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;

public final class KStepContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final VideoRepository2 videoRepository;
    public VideoRepository2 repository;
    public KStepContinuationB(VideoRepository2 videoBase, Continuation continuation) {
        super(continuation);
        this.videoRepository = videoBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return videoRepository.publishVideo(null, this);
    }
}
