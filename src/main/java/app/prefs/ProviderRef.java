/*
 * Wraps one VideoDataSource in a public final field set at construction.
 */
package app.prefs;

import domain.VideoDataSource;

public final class ProviderRef {

    public final VideoDataSource dataSource;

    public ProviderRef(VideoDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
