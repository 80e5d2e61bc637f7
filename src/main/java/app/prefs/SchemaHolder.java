package app.prefs;

import domain.ConfigProvider;

/**
 * Holds one ConfigProvider; the final reference is fixed at construction.
 */
public final class SchemaHolder {

    public final ConfigProvider configProvider;

    public SchemaHolder(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }
}
