/*
 * Stores the announcement toggle under "announcement_enabled"; any failure, cancellation included,
 * is printed and logged rather than rethrown.
 */
package app.develop.ui

/**
 * 設定公告的實作
 */
internal suspend fun DeveloperViewModel.AnnouncementSettingCoroutine(it: Boolean) {
    try {
        // 寫入是否要顯示公告
        sessionWriter.store("announcement_enabled", it)
    } catch (e: Throwable) {
        e.printStackTrace()
        logger.error(
            "設定公告失敗(${e.localizedMessage})"
        )
    }
}
