/*
 * Keeps the id and remote source of VideoRepository2.loadRelated across a suspension; unlike the
 * other VideoRepository2 continuations with a remote source it saves no repository reference.
 */
package app.announcement2;

import app.remote.RemoteDataSource;
import java.io.IOException;
import kotlin.coroutines.Continuation;

public final class MStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String id;
    public int label;
    public RemoteDataSource remote;
    public Object result;
    public final VideoRepository2 videoRepository;
    public MStepContinuation(VideoRepository2 videoBase, Continuation continuation) {
        super(continuation);
        this.videoRepository = videoBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes a null id and this object, and declares IOException for anything
        // loadRelated throws.
        return this.videoRepository.loadRelated(null, this);
    }
}
