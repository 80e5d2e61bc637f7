/*
 * Wraps one VideoDataSource in a public final field set at construction.
 */
package app.prefs;

import domain.VideoDataSource;

public final class FlagHolder {

    public final VideoDataSource dataSource;

    public FlagHolder(VideoDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
