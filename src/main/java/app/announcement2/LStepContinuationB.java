/*
 * Holds the id, remote source and repository reference for VideoRepository2.refreshChannel while
 * it is suspended.
 */
package app.announcement2;

import app.remote.RemoteDataSource;
import java.io.IOException;
import kotlin.coroutines.Continuation;

public final class LStepContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final VideoRepository2 videoRepository;
    public VideoRepository2 repository;
    public RemoteDataSource remote;
    public String id;
    public LStepContinuationB(VideoRepository2 videoBase, Continuation continuation) {
        super(continuation);
        this.videoRepository = videoBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The id argument is null here; the id field holds it.
        return this.videoRepository.refreshChannel(null, this);
    }
}
