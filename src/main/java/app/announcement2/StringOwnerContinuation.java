package app.announcement2;

import app.remote.NovaRemoteDataSource;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for VideoRepository2.refreshVideo. It re-enters with a null id; an
 * IOException from the refresh propagates without being declared here.
 */
public final class StringOwnerContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public VideoRepository2 repository;
    public String id;
    public NovaRemoteDataSource dataSource;
    public final VideoRepository2 owner;

    public StringOwnerContinuation(VideoRepository2 videoRepository2, Continuation continuation) {
        super(continuation);
        this.owner = videoRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.refreshVideo(null, this);
    }
}
