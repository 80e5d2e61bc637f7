/*
 * Loads novels for a string key through the repository only when z forces it or when the novels
 * flow currently holds an empty list.
 */
package app.actions;

import app.novel.NovelRepository;
import java.util.List;

public final class FetchAction {
    public final NovelRepositoryRef source;

    public FetchAction(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }

    public final Object fetchIfNeeded(String str, kotlin.coroutines.Continuation continuation, boolean z) {
        NovelRepository novelRepository = (NovelRepository) this.source;
        List list = (List) novelRepository.getNovelsFlow().getValue();
        Object awaitSource = kotlin.Unit.INSTANCE;
        // Example: z false with three novels already loaded skips loadNovels and returns Unit; z
        // true, or an empty list, calls it.
        if (z || list.isEmpty()) {
            awaitSource = novelRepository.loadNovels(str, continuation);
        }
        return awaitSource == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? awaitSource : kotlin.Unit.INSTANCE;
    }
}
