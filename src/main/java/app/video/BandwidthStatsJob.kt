package app.video

import app.model.Bandwidth
import kotlinx.coroutines.delay

// Publishes the mean bandwidth of the combined playback stats once per second.
internal suspend fun bandwidthStatsJob(viewModel: PlayerViewModel) {
    // Waits a second before the first sample.
    delay(1000)
    // Runs until the coroutine is cancelled, which happens at either delay.
    while (true) {
        val stats = viewModel.statsSource.combinedPlaybackStats
        viewModel.bandwidth.value=Bandwidth(stats.meanBandwidth)
        viewModel.logger.trace("stats.meanBandwidth = ${stats.meanBandwidth}")
        delay(1000)
    }
}
