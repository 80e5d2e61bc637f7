/*
 * Saves the page query of ComicRepository.fetchComicChapters while suspended and, once the awaited
 * call completes, re-enters fetchComicChapters on the captured repository with this object.
 */
package app.comic;

import app.params.PageQuery;

public final class ChapterPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public ComicRepository repository;
    public PageQuery pageState;
    public Object result;
    public final ComicRepository owner;

    public ChapterPageContinuation(ComicRepository comicRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = comicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption through the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchComicChapters(null, this);
    }
}
