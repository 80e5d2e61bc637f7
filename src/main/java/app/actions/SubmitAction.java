/*
 * Submits a chapter through SubmitChapterLambda on the IO dispatcher, suspending the caller until
 * the work finishes.
 */
package app.actions;

import app.novel.NovelRepository;
import app.novel.SubmitChapterLambda;

public final class SubmitAction {
    public final NovelRepositoryRef target;

    public SubmitAction(NovelRepositoryRef novelRepositoryRef) {
        this.target = novelRepositoryRef;
    }

    public final Object submitAction(ChapterRef id, kotlin.coroutines.Continuation continuation) {
        NovelRepository novelRepository = (NovelRepository) this.target;
        // getClass() raises a NullPointerException here when target is null, before any coroutine
        // work is scheduled.
        novelRepository.getClass();
        // withContext resumes the caller on its own context once the IO block completes.
        Object awaitSource = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new SubmitChapterLambda(novelRepository, id, null), continuation);
        // Only the suspension marker passes through; any other result becomes kotlin.Unit.INSTANCE.
        return awaitSource == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? awaitSource : kotlin.Unit.INSTANCE;
    }
}
