/*
 * Builds an HLS source from a video and its privilege, clears the view model's selection and
 * following flag, then loads the source into the ExoPlayer. Nothing happens without a video or
 * while isReady is false.
 */
package app.video

import app.model.BucketSiteName

internal class LoadAndPlaySuspend(
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke(
        videoItems: WatchPrivilegeVideo?,
        videoId: BucketSiteName,
        coverImagePath: BucketSiteName,
        isReady: Boolean,
    ) {
        if (videoItems == null || !isReady) return

        viewModel
            .buildHlsSource(videoItems.video, videoItems.privilege, videoId, coverImagePath)
            .apply {
                viewModel
                    .selectedItem.value = null
                viewModel.isFollowing.value = false

                // Hand the new source to the player and prepare it for playback.
                val player = viewModel.player as com.google.android.exoplayer2.ExoPlayer
                // Set before prepare, so playback starts on its own once the player is ready.
                player.playWhenReady = true
                player.setMediaSource(this)
                player.prepare()
            }
    }
}
