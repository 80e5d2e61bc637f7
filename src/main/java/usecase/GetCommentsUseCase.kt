/*
 * Keeps one in-memory state flow of comment texts for each video id. Readers observe that flow,
 * and add appends to the same flow.
 */
package usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.ConcurrentHashMap

/** The comments the member sent on each video, oldest first. */
class GetCommentsUseCase {
    private val comments = ConcurrentHashMap<String, MutableStateFlow<List<String>>>()

    operator fun invoke(videoId: String): StateFlow<List<String>> = of(videoId)

    internal fun add(videoId: String, comment: String) {
        // Assigns a new list with the comment at the end, so collectors receive a fresh value.
        of(videoId).value += comment
    }

    /**
     * The first request for an id stores an empty flow, which both invoke and add reuse
     * afterwards.
     */
    private fun of(videoId: String) = comments.getOrPut(videoId) { MutableStateFlow(emptyList()) }
}
