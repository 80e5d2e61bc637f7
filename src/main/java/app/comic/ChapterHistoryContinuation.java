/*
 * Suspended state of ComicRepository.getComics, keeping the list parameters in historyState; on
 * resumption it stores the delivered value and re-enters getComics on the captured repository.
 */
package app.comic;

import app.params.ComicListParams;

public final class ChapterHistoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public ComicRepository repository;
    public ComicListParams historyState;
    /**
     * Value or failure delivered by the coroutine machinery on resumption.
     */
    public Object result;
    public final ComicRepository owner;

    public ChapterHistoryContinuation(ComicRepository comicRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = comicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getComics(null, this);
    }
}
