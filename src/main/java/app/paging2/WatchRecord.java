package app.paging2;

/**
 * Body of member_video/watch_video: the id of the video watched.
 */
public final class WatchRecord {

    @com.google.gson.annotations.SerializedName("video_id")
    private final String videoId;

    public WatchRecord(String videoId) {
        this.videoId = videoId;
    }

    public final String getVideoId() {
        return this.videoId;
    }
}
