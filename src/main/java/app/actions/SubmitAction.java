package app.actions;

import app.novel.NovelRepository;
import app.novel.SubmitChapterLambda;

public final class SubmitAction {
    public final NovelRepositoryRef target;

    public SubmitAction(NovelRepositoryRef novelRepositoryRef) {
        this.target = novelRepositoryRef;
    }

    /**
     * Throws ClassCastException if target is not a NovelRepository.
     */
    public final Object submitAction(ChapterRef id, qd.d_2 continuation) {
        NovelRepository novelRepository = (NovelRepository) this.target;
        // Throws NullPointerException here if target is null, before any work is started.
        novelRepository.getClass();
        Object awaitSource = pe.h0_2.I(pe.r0_2.c, new SubmitChapterLambda(novelRepository, id, null), continuation);
        // Only the suspension marker passes through; any other result becomes md.x_2.a.
        return awaitSource == rd.a.COROUTINE_SUSPENDED ? awaitSource : md.x_2.a;
    }
}
