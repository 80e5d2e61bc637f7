package app.video

import app.model.BucketSiteName
import d4.h0_2

internal class LoadAndPlaySuspend(
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke(
        videoItems: WatchPrivilegeVideo?,
        videoId: BucketSiteName,
        coverImagePath: BucketSiteName,
        isReady: Boolean,
    ) {
        // Nothing is built unless an item is present and isReady is true.
        if (videoItems == null || !isReady) return

        viewModel
            .buildHlsSource(videoItems.video, videoItems.privilege, videoId, coverImagePath)
            .apply {
                // The selection and the follow flag are reset before the new source reaches the
                // player.
                viewModel
                    .selectedItem.value = null
                viewModel.isFollowing.value = false

                // Hand the new source to the player and prepare it for playback.
                val player = viewModel.player as h0_2
                player.Y(true)
                player.W(this)
                player.P()
            }
    }
}
