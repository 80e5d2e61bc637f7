/*
 * Turns each playbackState value into a trimmed string and discards empty results; run suspends
 * while collecting them.
 */
package app.video.ui

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.video.PlayerViewModel

class VideoInfoCollector(
    private val viewModel: PlayerViewModel
) {
    suspend fun run() {
        viewModel.playbackState
            .map { url ->
                url.toString()
            }
            .filter {
                it.isNotEmpty()
            }
            .map {
                it.trim()
            }
            .filter {
                // This second check is needed because a whitespace-only value such as "  " passes
                // the first filter but trims to "".
                it.isNotEmpty()
            }
            .collect {
            }
    }
}
