/*
 * Keeps the two lists used by ComicRepository.loadComics, comics and chapters, alive across a
 * suspension and re-enters loadComics on the owning repository when resumed.
 */
package app.comic;

import java.util.ArrayList;

public final class ChapterListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public ComicRepository repository;
    public ArrayList comics;
    public ArrayList chapters;
    public final ComicRepository owner;

    public ChapterListContinuation(ComicRepository comicRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = comicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value the awaited step produced so loadComics can read it.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadComics(null, this);
    }
}
