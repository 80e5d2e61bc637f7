/*
 * Carries the chapter id and remote data source of ComicRepository.syncComic across a suspension
 * and calls syncComic again on the owning repository when the awaited result arrives.
 */
package app.comic;

import app.remote.NovaRemoteDataSource;

import java.io.IOException;

public final class ChapterFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public ComicRepository repository;
    public String id;
    public NovaRemoteDataSource comicState;
    public final ComicRepository owner;

    public ChapterFetchContinuation(ComicRepository comicRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = comicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flagged label lets syncComic recognise this object as an existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncComic(null, this);
    }
}
