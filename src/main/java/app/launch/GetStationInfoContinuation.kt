/*
 * Refreshes the channel, section, in-section and short-video ads in that order through the owner's
 * refreshAds.
 */
package app.launch

import app.ads.AdConfig

internal class GetStationInfoContinuation(
    private val owner: LaunchViewModel,
) {
    suspend fun invoke() {
        // 依序重新整理以下各類廣告
        try {
            // One failing type skips the types after it, and that failure is only logged.
            listOf(
                AdConfig.Channel,
                AdConfig.Section,
                AdConfig.InSection,
                AdConfig.ShortVideo
            ).forEach { type ->
                owner.refreshAds(type)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            owner.logger().error("重整廣告錯誤(${throwable.localizedMessage}")
        }
    }
}
