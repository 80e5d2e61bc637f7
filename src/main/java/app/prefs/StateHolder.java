/*
 * Wraps one VideoDataSource in a public final field set at construction.
 */
package app.prefs;

import domain.VideoDataSource;

public final class StateHolder {

    public final VideoDataSource dataSource;

    public StateHolder(VideoDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
