/*
 * Writes the flag as boolean "debug_mode_enabled" into the preference services; every Throwable is
 * caught, printed and logged, never rethrown.
 */
package app.develop.ui

/**
 * 設定"debug"模式的實作
 *
 * @param it 是否啟用
 */
internal suspend fun DeveloperViewModel.DebugModeCoroutine(it: Boolean) {
    try {
        // 更新偏好資料-設置Debug模式
        preferences.serviceHolder.services.setBoolean("debug_mode_enabled", it)
    } catch (e: Throwable) {
        e.printStackTrace()
        logger.error(
            "設定Debug模式失敗(${e.localizedMessage})"
        )
    }
}
