/*
 * Wraps one VideoDataSource in a public final field set at construction.
 */
package app.prefs;

import domain.VideoDataSource;

public final class ThemeHolder {

    public final VideoDataSource dataSource;

    public ThemeHolder(VideoDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
