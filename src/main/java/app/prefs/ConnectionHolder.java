/*
 * Wraps one ConfigProvider in a public final field set at construction.
 */
package app.prefs;

import domain.ConfigProvider;

public final class ConnectionHolder {

    public final ConfigProvider configProvider;

    public ConnectionHolder(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }
}
