/*
 * Holds the suspended state of ComicRepository.updateComicStates and re-enters it on the
 * repository captured at construction when the coroutine resumes.
 */
package app.comic;

public final class ChapterCountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    /**
     * Separate from owner, which is final and is the object invokeSuspend always calls back into.
     */
    public ComicRepository repository;
    public Object result;
    public final ComicRepository owner;

    public ChapterCountContinuation(ComicRepository comicRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = comicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateComicStates(null, this);
    }
}
