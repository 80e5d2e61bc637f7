package app.actions;

import app.novel.NovelRepository;
import app.settings2.DataStoreProvider;
import app.settings2.SetBooleanLambdaC;

public final class ApplyAction {
    public final NovelRepositoryRef source;

    public ApplyAction(NovelRepositoryRef novelRepositoryRef) {
        this.source = novelRepositoryRef;
    }

    public final Object applySetting(boolean z, kotlin.coroutines.Continuation continuation) {
        // Writes z through SetBooleanLambdaC into the settings data store, taken from the repository's
        // context. Throws ClassCastException if source is not a NovelRepository.
        Object runAction = androidx.datastore.preferences.core.PreferencesKt.edit(DataStoreProvider.getDataStore2(((NovelRepository) this.source).getServiceLocator().getAppContext()), new SetBooleanLambdaC(z, null), continuation);
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (runAction != coroutineSingletons) {
            runAction = unit;
        }
        if (runAction != coroutineSingletons) {
            runAction = unit;
        }
        // Only the suspension marker is returned as is; any other result becomes kotlin.Unit.INSTANCE.
        return runAction == coroutineSingletons ? runAction : unit;
    }
}
