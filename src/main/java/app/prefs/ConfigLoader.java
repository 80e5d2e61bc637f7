package app.prefs;

import app.announcement2.ServiceHolder;
import app.model.ConfigCallback;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads the app environment from the settings (SwitchingFlowMapper's mode 0 is the same mapping).
 */
public final class ConfigLoader {

    public final ServiceHolder serviceHolder;

    public ConfigLoader(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    /**
     * The stored environment as the settings hold it; each call reads the live DataStore data.
     */
    public final Flow<ConfigCallback> loadConfig() {
        return this.serviceHolder.services.getEnvironmentFlow();
    }
}
