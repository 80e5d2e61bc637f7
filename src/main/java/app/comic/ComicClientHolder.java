/*
 * Holds one ConfigProvider, set once in the constructor and never reassigned.
 */
package app.comic;

import domain.ConfigProvider;

public final class ComicClientHolder {
    public final ConfigProvider client;

    public ComicClientHolder(ConfigProvider configProvider) {
        this.client = configProvider;
    }
}
