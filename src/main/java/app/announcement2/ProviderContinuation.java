package app.announcement2;

import app.remote.NovaRemoteDataSource;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for UploaderFetcher.fetchUploaders. IOException is declared because the re-entered
 * fetch may throw it.
 */
public final class ProviderContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public UploaderFetcher fetcher;
    public NovaRemoteDataSource dataSource;
    public final UploaderFetcher owner;

    public ProviderContinuation(UploaderFetcher uploaderFetcher, Continuation continuation) {
        super(continuation);
        this.owner = uploaderFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.fetchUploaders(this);
    }
}
