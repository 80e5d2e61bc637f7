/*
 * Turns an id into one analytics event chosen by kind: 0 logs the play-page ad click, 1 the
 * carousel click, and every other value the carousel swipe.
 */
package app.video.ui

import app.analytics.Analytics

/**
 * Sends the click / swipe analytics event for the given id.
 */
class ClickTrackingLambda(
    val analytics: Analytics,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            0 -> analytics.logEvent("video_play_click", "點擊播放頁面廣告", "click_play_page_ad_id", id)
            1 -> analytics.logEvent("cms_click", "點擊頻道輪播", "channel_carousel_id", id)
            else -> analytics.logEvent("cms_swipe", "滑動頻道輪播", "channel_carousel_id", id)
        }
    }
}
