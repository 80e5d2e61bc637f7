/*
 * Suspending pass-through that hands a NovelRequest to the repository's fetchComics and returns
 * its result, including the suspension marker, unchanged.
 */
package app.actions;

import app.novel.NovelRepository;

public final class ActionHandler {
    public final NovelRepositoryRef source;

    public ActionHandler(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }

    public final Object dispatch(NovelRequest novelRequest, kotlin.coroutines.Continuation continuation) {
        return ((NovelRepository) this.source).fetchComics(novelRequest, continuation);
    }
}
