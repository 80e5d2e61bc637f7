package app.prefs;

import app.announcement2.SettingsManager;
import app.settings2.DataStoreProvider;
import app.settings2.SetBooleanSettingLambda;

/**
 * Writes boolean flags into the app's DataStore.
 */
public final class SessionWriter {

    public final SettingsManager serviceHolder;

    public SessionWriter(SettingsManager serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    /**
     * Stores value under key; returns the suspend marker if the write suspends, otherwise
     * md.x_2.a.
     */
    public final Object store(String key, qd.d_2 continuation, boolean value) {
        Object result = n2.f_2.f(
                DataStoreProvider.getDataStore2(serviceHolder.services.appContext),
                new SetBooleanSettingLambda(key, null, value),
                continuation
        );
        rd.a coroutineSingletons = rd.a.COROUTINE_SUSPENDED;
        md.x_2 unit = md.x_2.a;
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
}
