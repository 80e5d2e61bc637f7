package app.prefs;

import domain.ConfigProvider;

/**
 * Holds one ConfigProvider; the final reference is fixed at construction.
 */
public final class EngineHolder {

    public final ConfigProvider configProvider;

    public EngineHolder(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }
}
