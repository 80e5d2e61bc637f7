/*
 * Passes a channel id and time string to CmsApi.updateSection and returns its untyped result;
 * failures become CodedExceptions wrapping the cause.
 */
package app.cms2

import app.drawable.ChannelId
import app.model.CodedException

class CmsUpdater(
    private val service: CmsApi
) {

    suspend fun update(channelId: ChannelId, currentTime: String): Any? {
        try {
            return service.updateSection(channelId, currentTime)
        } catch (err: Throwable) {
            throw CodedException("更新CMS失敗", err)
        }
    }
}
