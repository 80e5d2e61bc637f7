/*
 * Wraps a single VideoDataSource in a public final field set at construction.
 */
package app.prefs;

import domain.VideoDataSource;

public final class SourceHolder {

    public final VideoDataSource dataSource;

    public SourceHolder(VideoDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
