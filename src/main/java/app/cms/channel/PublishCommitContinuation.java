/*
 * Resume frame for CmsRepository.resolveRandomNovelPage, keeping a request and owner across a
 * suspension and re-entering that method when resumed.
 */
package app.cms.channel;

import app.actions.NovelRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishCommitContinuation extends ContinuationImpl {
    public NovelRequest request;
    public CmsRepository owner;
    public Object result;
    public int label;
    public final CmsRepository repository;

    public PublishCommitContinuation(CmsRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label = label | Integer.MIN_VALUE;
        // resolveRandomNovelPage is reached statically, so the repository is passed in explicitly
        // ahead of the null argument and this frame.
        return CmsRepository.resolveRandomNovelPage(repository, null, this);
    }
}
