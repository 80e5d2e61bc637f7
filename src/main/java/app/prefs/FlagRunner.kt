/*
 * Runs the repository's item load and swallows every failure except coroutine cancellation.
 */
package app.prefs

import app.announcement2.VideoRepository
import kotlin.coroutines.cancellation.CancellationException

class FlagRunner(private val repository: VideoRepository) {
    suspend fun runFlagged() {
        // 旗標恆為 false，錯誤會被忽略
        val rethrow = false
        try {
            repository.loadItems()
        } catch (e: Throwable) {
            // Cancellation is passed on so the cancelled coroutine stops rather than carrying on.
            if (e is CancellationException) {
                throw e
            }
            if (rethrow) {
                throw e
            }
        }
    }
}
