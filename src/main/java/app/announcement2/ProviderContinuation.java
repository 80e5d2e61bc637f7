/*
 * invokeSuspend saves the value it resumes with and ORs Integer.MIN_VALUE into resultState so any
 * lower bits stay, for example 1 becomes -2147483647. It then hands this frame back to
 * fetchUploaders; fetcher and dataSource are slots for state across suspensions.
 */
package app.announcement2;

import app.remote.AccountService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for UploaderFetcher.fetchUploaders.
 */
public final class ProviderContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public UploaderFetcher fetcher;
    public AccountService dataSource;
    public final UploaderFetcher owner;

    public ProviderContinuation(UploaderFetcher uploaderFetcher, Continuation continuation) {
        super(continuation);
        this.owner = uploaderFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.fetchUploaders(this);
    }
}
