/*
 * Resume frame for CmsRepository.loadNavigationList. Its remote data source, owner and
 * serializable key fields keep values across a suspension.
 */
package app.cms.channel;

import app.remote.NovaRemoteDataSource;

import java.io.IOException;
import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishStreamContinuation extends ContinuationImpl {
    public NovaRemoteDataSource remote;
    public CmsRepository owner;
    public Serializable key;
    public Object result;
    public int label;
    public final CmsRepository repository;

    public PublishStreamContinuation(CmsRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label = label | Integer.MIN_VALUE;
        // loadNavigationList takes only a continuation, so this frame is its sole argument when it
        // is resumed.
        return repository.loadNavigationList(this);
    }
}
