/*
 * Polls the player every 250 ms and publishes the current, buffered and total positions to the
 * view model's progressState. The loop only ends when its coroutine is cancelled.
 */
package app.video

import app.video.ui.ButtonColors2
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Run play progress update loop.
 */
class ProgressUpdateJob(private val viewModel: PlayerViewModel) {
    suspend fun run() {
        while (true) {
            val player = viewModel.player as com.google.android.exoplayer2.ExoPlayer

            // ExoPlayer reports an unset (negative) duration until media is prepared. Such passes
            // are skipped, so a bogus total is never published.
            if (player.duration > 0L) {
                val currentMs = player.currentPosition
                val bufferedMs = player.bufferedPosition
                val durationMs = player.duration

                viewModel.progressState.value =
                    ButtonColors2(
                        currentPosition = currentMs.toDuration(DurationUnit.MILLISECONDS),
                        bufferedPosition = bufferedMs.toDuration(DurationUnit.MILLISECONDS),
                        totalDuration = durationMs.toDuration(DurationUnit.MILLISECONDS),
                    )
            }

            // The delay is the loop's suspension point, which lets cancellation stop it.
            delay(250)
        }
    }
}
