package app.video

import app.analytics.Analytics

/** The CDN button's click: logs it, then asks for the CDN list shown or hidden, the opposite of [shown]. */
class ClickAction(
    private val analytics: Analytics,
    private val onToggle: (Boolean) -> Unit,
    private val shown: Boolean,
) : () -> Unit {
    override fun invoke() {
        analytics.logEvent("video_play_click", "點擊線路", "content", "route")
        onToggle(!shown)
    }
}
