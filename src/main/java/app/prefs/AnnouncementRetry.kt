/*
 * Refreshes announcements once and swallows any failure after printing its stack trace and logging
 * its message, so callers never see an exception.
 */
package app.prefs

import logutil.LogUtil
import org.slf4j.LoggerFactory
import org.slf4j.Logger
import app.announcement2.AnnouncementRepository

class AnnouncementRetry(private val announcer: AnnouncementRepository) {
    private val logger: Logger = LoggerFactory.getLogger(AnnouncementRetry::class.java)

    suspend fun announce() {
        try {
            announcer.fetchAnnouncements()
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.concatAndLog("重整公告失敗:(", e.localizedMessage, ")", logger)
        }
    }
}
