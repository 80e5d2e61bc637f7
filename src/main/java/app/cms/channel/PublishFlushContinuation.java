/*
 * Resume frame for CmsRepository.resolveRandomVideoPage, whose query, section and owner fields
 * keep values across a suspension. It calls that method again when resumed.
 */
package app.cms.channel;

import app.model.CMSSection;
import app.video.VideoQuery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishFlushContinuation extends ContinuationImpl {
    public VideoQuery query;
    public CMSSection section;
    public CmsRepository owner;
    public Object result;
    public int label;
    public final CmsRepository repository;

    public PublishFlushContinuation(CmsRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label = label | Integer.MIN_VALUE;
        // The repository is passed in explicitly because the call is static; the null argument and
        // this frame follow it.
        return CmsRepository.resolveRandomVideoPage(repository, null, this);
    }
}
