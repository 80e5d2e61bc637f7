/*
 * Resume frame for CmsRepository.countPagesByType that keeps the owner across a suspension and
 * calls countPagesByType again with a null argument and itself.
 */
package app.cms.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishQueryContinuation extends ContinuationImpl {
    public CmsRepository owner;
    public Object result;
    public int label;
    public final CmsRepository repository;

    public PublishQueryContinuation(CmsRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume while the lower bits of label stay unchanged.
        label = label | Integer.MIN_VALUE;
        return repository.countPagesByType(null, this);
    }
}
