package app.paging2;

/**
 * Body of member_video/buy_video, despite its name: the id of the video to buy.
 */
public final class FeedbackRequest {

    @com.google.gson.annotations.SerializedName("video_id")
    private final String videoId;

    public FeedbackRequest(String videoId) {
        this.videoId = videoId;
    }

    public final String getVideoId() {
        return this.videoId;
    }
}
