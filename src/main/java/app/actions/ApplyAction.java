package app.actions;

import app.novel.NovelRepository;
import app.settings2.DataStoreProvider;
import app.settings2.SetBooleanLambdaC;

public final class ApplyAction {
    public final NovelRepositoryRef source;

    public ApplyAction(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }

    public final Object applySetting(boolean z, qd.d_2 continuation) {
        // Writes z through n2.f_2.f into the second data store, taken from the repository's
        // context. Throws ClassCastException if source is not a NovelRepository.
        Object runAction = n2.f_2.f(DataStoreProvider.getDataStore2((((NovelRepository) this.source).serviceLocator.context)), new SetBooleanLambdaC(z, null), continuation);
        rd.a coroutineSingletons = rd.a.COROUTINE_SUSPENDED;
        md.x_2 unit = md.x_2.a;
        if (runAction != coroutineSingletons) {
            runAction = unit;
        }
        if (runAction != coroutineSingletons) {
            runAction = unit;
        }
        // Only the suspension marker is returned as is; any other result becomes md.x_2.a.
        return runAction == coroutineSingletons ? runAction : unit;
    }
}
