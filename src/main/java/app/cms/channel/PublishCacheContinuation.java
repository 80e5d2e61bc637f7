/*
 * Resume frame for CmsRepository.countVideoPages, whose query, section and owner fields keep
 * values across a suspension. invokeSuspend records the resumed value and re-enters
 * countVideoPages with this frame.
 */
package app.cms.channel;

import app.model.CMSSection;
import app.video.VideoQuery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishCacheContinuation extends ContinuationImpl {
    public VideoQuery query;
    public CMSSection section;
    public CmsRepository owner;
    public Object result;
    public int label;
    public final CmsRepository repository;

    public PublishCacheContinuation(CmsRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting bit 31 leaves the lower bits as they were: label 1 becomes -2147483647.
        label = label | Integer.MIN_VALUE;
        return repository.countVideoPages(null, this);
    }
}
