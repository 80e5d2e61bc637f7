/*
 * Holds one VideoRepository reference, assigned in the constructor and never reassigned
 * afterwards.
 */
package app.prefs;

import app.announcement2.VideoRepository;

public final class CounterHolder {

    public final VideoRepository videoRepository;

    public CounterHolder(VideoRepository videoRepository) {
        this.videoRepository = videoRepository;
    }
}
