/*
 * Saves the comic id, chapter id and remote data source of ComicRepository.updateComicStatus
 * across a suspension and re-enters updateComicStatus on the owning repository when the awaited
 * step finishes.
 */
package app.comic;

import app.remote.NovaRemoteDataSource;

import java.io.IOException;

public final class ChapterStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NovaRemoteDataSource pageIterator;
    public Object result;
    public int label;
    public ComicRepository repository;
    public String comicId;
    public String chapterId;
    public final ComicRepository owner;

    public ChapterStatusContinuation(ComicRepository repo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateComicStatus(null, null, this);
    }
}
