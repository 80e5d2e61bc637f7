/*
 * Resume frame for CmsRepository.resolveRandomComicPage that keeps params and owner across a
 * suspension and re-enters that method on resume.
 */
package app.cms.channel;

import app.comic.ComicListParams;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishRetryContinuation extends ContinuationImpl {
    public ComicListParams params;
    public CmsRepository owner;
    public Object result;
    public int label;
    public final CmsRepository repository;

    public PublishRetryContinuation(CmsRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label = label | Integer.MIN_VALUE;
        // Because the call is static, the repository comes first, followed by the null argument
        // and this frame.
        return CmsRepository.resolveRandomComicPage(repository, null, this);
    }
}
