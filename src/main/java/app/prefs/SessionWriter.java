package app.prefs;

import app.announcement2.ServiceHolder;
import app.settings2.DataStoreProvider;
import app.settings2.SetBooleanSettingLambda;

/**
 * Writes boolean flags into the app's DataStore.
 */
public final class SessionWriter {

    public final ServiceHolder serviceHolder;

    public SessionWriter(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    /**
     * Stores value under key; returns the suspend marker if the write suspends, otherwise
     * kotlin.Unit.INSTANCE.
     */
    public final Object store(String key, kotlin.coroutines.Continuation continuation, boolean value) {
        Object result = androidx.datastore.preferences.core.PreferencesKt.edit(DataStoreProvider.getDataStore2(serviceHolder.services.getAppContext()), new SetBooleanSettingLambda(key, null, value), continuation);
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Any result other than the marker is dropped, so callers never see the write's own
        // result.
        if (result != coroutineSingletons) {
            result = unit;
        }
        if (result != coroutineSingletons) {
            result = unit;
        }
        return result == coroutineSingletons ? result : unit;
    }

    /** The stored settings, as the flags above are written into them. */
    public final kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences> sessionInfo() {
        return DataStoreProvider.getDataStore2(serviceHolder.context).getData();
    }
}
