package app.actions;

import app.novel.NovelRepository;
import java.util.List;

public final class FetchAction {
    public final NovelRepositoryRef source;

    public FetchAction(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }

    public final Object fetchIfNeeded(String str, qd.d_2 continuation, boolean z) {
        NovelRepository novelRepository = (NovelRepository) this.source;
        List list = (List) novelRepository.novelsFlow.getValue();
        Object awaitSource = md.x_2.a;
        // Loads when z forces it or when the current list is empty; otherwise loadNovels is never
        // called.
        if (z || list.isEmpty()) {
            awaitSource = novelRepository.loadNovels(str, continuation);
        }
        // The loadNovels result is discarded unless it is the suspension marker.
        return awaitSource == rd.a.COROUTINE_SUSPENDED ? awaitSource : md.x_2.a;
    }
}
