/*
 * Resumes ComicRepository.fetchComicInfo after it suspends, holding the chapter id meanwhile.
 */
package app.comic;

import app.feed.ErrorRethrowCollector;
import java.io.IOException;

public final class ChapterViewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public ComicRepository repository;
    public String chapterId;
    public Object result;
    public final ComicRepository owner;

    public ChapterViewContinuation(ComicRepository comicRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = comicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchComicInfo can throw a checked IOException, which invokeSuspend does not declare, so
        // ErrorRethrowCollector.sneakyThrow supplies what is thrown instead.
        try {
            return this.owner.fetchComicInfo(null, this);
        } catch (IOException e) {
            throw ErrorRethrowCollector.sneakyThrow(e);
        }
    }
}
