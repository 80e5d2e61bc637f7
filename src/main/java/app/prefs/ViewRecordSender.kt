/*
 * Asks the data source to load related items for a video id, and logs any failure through
 * ComposeCache instead of throwing, so callers never receive an error.
 */
package app.prefs

import b0.ComposeCache
import domain.VideoDataSource

class ViewRecordSender(private val api: VideoDataSource) {
    private val logger = org.slf4j.LoggerFactory.getLogger(ViewRecordSender::class.java)

    /**
     * 回報影片觀看紀錄，失敗時只記錄錯誤
     * @param videoId 影片 ID
     */
    suspend fun sendViewRecord(videoId: String) {
        try {
            api.loadRelated(videoId)
        } catch (e: Throwable) {
            e.printStackTrace()
            ComposeCache.logJoinedMessage("送出觀看紀錄失敗:", e.localizedMessage, logger)
        }


    }
}
