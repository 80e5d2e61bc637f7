/*
 * Holds one VideoRepository reference, assigned in the constructor and never reassigned
 * afterwards.
 */
package app.prefs;

import app.announcement2.VideoRepository;

public final class ResultHolder {

    public final VideoRepository videoRepository;

    public ResultHolder(VideoRepository videoRepository) {
        this.videoRepository = videoRepository;
    }
}
