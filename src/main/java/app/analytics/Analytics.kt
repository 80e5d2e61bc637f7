package app.analytics

import app.model.VideoItem
import app.service.AnalyticsService

/**
 * Screen and click events. Each event carries its name, a title and one key/value pair, and is
 * handed to the service as is.
 */
class Analytics(private val service: AnalyticsService) {

    fun logEvent(event: String, title: String, key: String, value: Any?) {
        service.record(event, title, key, value)
    }

    /** A video clicked in an area: the area's event name ([position]) with the video's id. */
    fun logVideoClick(item: VideoItem, position: String) {
        logEvent(position, "點擊區域中影片", "video_id", item.id)
    }

    /** A click on [item] (an actor under the player) handed on to [onClick]. */
    fun <T> handle(item: T, onClick: (T) -> Unit) {
        onClick(item)
    }
}
