/*
 * Back-button click handler that logs the short_video_playback_click event with the go_back
 * action, then calls onBack.
 */
package shortvideo.ui

import app.analytics.Analytics

/**
 * 返回按钮点击Lambda类
 */
class GoBackClickLambda(
    private val analytics: Analytics,
    private val onBack: () -> Unit,
    private val callType: Int
) : () -> Unit {
    override fun invoke() {
        // Both branches do the same work, so callType does not change the outcome, and logging
        // happens before onBack in either case.
        when (callType) {
            0 -> {
                analytics.logEvent(
                    "short_video_playback_click",
                    "返回",
                    "content",
                    "go_back"
                )
                onBack()
            }

            else -> {
                analytics.logEvent(
                    "short_video_playback_click",
                    "返回",
                    "content",
                    "go_back"
                )
                onBack()
            }
        }
    }
}
