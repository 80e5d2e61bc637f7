/*
 * Loads a channel through the CmsApi, logging any failure and rethrowing it as a CodedException.
 */
package app.cms2

import app.drawable.ChannelId
import app.drawable.ChannelResult
import app.model.CodedException

class ChannelUpdater(
    private val service: CmsApi
) {
    suspend fun updateChannel(
        channelId: ChannelId,
        autoScroll: Boolean
    ): ChannelResult? {
        try {
            return service.loadChannel(channelId, autoScroll)
        } catch (err: Throwable) {
            err.printStackTrace()
            // Keeps the original error as the cause and embeds its localized message.
            throw CodedException("更新CMS頻道失敗(${err.localizedMessage})", err)
        }
    }
}
