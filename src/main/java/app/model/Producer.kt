package app.model

import link.LinkTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Data class, so Producers with the same id and name compare equal.
 */
data class Producer(val id: String, val name: String = "") : LinkTarget()

/** The producer's avatar, as the video list's header shows it: the producer list (ProducerRecord) carries none. */
val Producer.absoluteAvatarPath: Flow<String?> get() = flowOf(null)
