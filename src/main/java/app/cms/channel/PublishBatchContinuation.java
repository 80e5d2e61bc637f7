/*
 * Resume frame for CmsRepository.countNovelPages, whose request, section and owner fields keep
 * values across a suspension. invokeSuspend stores the resumed value and calls countNovelPages
 * again with this frame as the continuation.
 */
package app.cms.channel;

import app.actions.NovelRequest;
import app.model.CMSSection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishBatchContinuation extends ContinuationImpl {
    public NovelRequest request;
    public CMSSection section;
    public CmsRepository owner;
    public Object result;
    public int label;
    public final CmsRepository repository;

    public PublishBatchContinuation(CmsRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set, so the low bits are kept: label 2 becomes -2147483646.
        label = label | Integer.MIN_VALUE;
        return repository.countNovelPages(null, this);
    }
}
