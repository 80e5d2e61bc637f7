/*
 * Loads all topics from the repository and silently discards any failure.
 */
package app.prefs

import app.announcement2.TopicRepository

class SafeRunner(private val delegate: TopicRepository) {
    suspend fun run() {
        try {
            delegate.loadAll()
        } catch (_: Throwable) {
        }
    }
}
