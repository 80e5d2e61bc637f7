/*
 * Selects short-video topics from the topic repository. It returns either the topics whose ids are
 * in a given set after a forced reload, or all topics as last loaded.
 */
package app.prefs

import app.model.PlainText
import app.model.Topic2
import kotlinx.collections.immutable.ImmutableSet as FrozenSet
import app.announcement2.TopicRepository
import kotlinx.collections.immutable.toPersistentSet

class ItemFilter(private val source: TopicRepository) {
    suspend fun filterItems(ids: FrozenSet<PlainText>): Set<Topic2> {
        return try {
            source.refreshTopics(forceReload = true)
                .filter { PlainText(it.id) in ids }
                .toPersistentSet()
        } catch (_: Throwable) {
            // Any failure, including one from the reload, yields an empty set instead of an
            // exception; allItems has no such guard.
            emptySet<Topic2>().toPersistentSet()
        }
    }

    /** All the short videos' topics, as the topic source last loaded them. */
    suspend fun allItems(): Set<Topic2> = source.refreshTopics(forceReload = false).toPersistentSet()
}
