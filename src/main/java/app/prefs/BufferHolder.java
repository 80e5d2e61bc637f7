/*
 * Wraps one VideoDataSource in a public final field set at construction.
 */
package app.prefs;

import domain.VideoDataSource;

public final class BufferHolder {

    public final VideoDataSource dataSource;

    public BufferHolder(VideoDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
