/*
 * Holds the chapter id of ComicRepository.getFirstChapter while it waits and calls getFirstChapter
 * again on the same repository when resumed.
 */
package app.comic;

public final class ChapterKeyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public ComicRepository repository;
    public String chapterId;
    public Object result;
    public final ComicRepository owner;

    public ChapterKeyContinuation(ComicRepository comicRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = comicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes this resumption from a new call to getFirstChapter.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFirstChapter(null, this);
    }
}
