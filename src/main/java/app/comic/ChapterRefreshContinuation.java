/*
 * Carries the chapter id and remote data source of ComicRepository.loadComicDetail across a
 * suspension and re-enters that method on the owning repository when resumed.
 */
package app.comic;

import app.remote.NovaRemoteDataSource;

import java.io.IOException;

public final class ChapterRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public ComicRepository repository;
    public String chapterId;
    public NovaRemoteDataSource comicState;
    public final ComicRepository owner;

    public ChapterRefreshContinuation(ComicRepository comicRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = comicRepository;
    }

    /**
     * Any IOException is declared and left to propagate, with no local handling.
     */
    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadComicDetail(null, this);
    }
}
