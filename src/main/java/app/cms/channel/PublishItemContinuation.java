/*
 * Resume frame for CmsRepository.countComicPages, whose params, section and owner fields keep
 * values across a suspension. invokeSuspend stores the resumed value and calls countComicPages
 * again with this frame.
 */
package app.cms.channel;

import app.comic.ComicListParams;
import app.model.CMSSection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishItemContinuation extends ContinuationImpl {
    public ComicListParams params;
    public CMSSection section;
    public CmsRepository owner;
    public Object result;
    public int label;
    public final CmsRepository repository;

    public PublishItemContinuation(CmsRepository cmsRepository, Continuation continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit keeps the step in the low bits: label 2 becomes -2147483646.
        label = label | Integer.MIN_VALUE;
        return repository.countComicPages(null, this);
    }
}
