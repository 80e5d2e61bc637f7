/*
 * Saves the video id, remote source and repository reference that VideoRepository2.refreshPlaylist
 * needs after suspending.
 */
package app.announcement2;

import app.remote.RemoteDataSource;
import java.io.IOException;
import kotlin.coroutines.Continuation;

public final class JStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VideoRepository2 repository;
    public String videoId;
    public Object result;
    public int label;
    public final VideoRepository2 videoRepository;
    public RemoteDataSource remote;
    public JStepContinuation(VideoRepository2 videoBase, Continuation continuation) {
        super(continuation);
        this.videoRepository = videoBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        result = obj;
        label |= Integer.MIN_VALUE;
        // A null id is passed; the saved one is in videoId.
        return videoRepository.refreshPlaylist(null, this);
    }
}
