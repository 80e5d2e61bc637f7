package app.comic;

import java.io.IOException;

/**
 * Saved state of fetchComicInfo. Resuming always re-enters it on owner with this frame.
 */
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
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchComicInfo(null, this);
    }
}
