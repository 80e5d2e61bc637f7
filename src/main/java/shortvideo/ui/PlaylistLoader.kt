/*
 * Builds the short-video playlist for a VideoViewModel. It loads the ads, resolves the playlist by
 * the owner's id, stores the videos in the owner's list and sets the owner's current video id from
 * a snapshot of that list.
 */
package shortvideo.ui

import app.auth.DevelopCardSection
import app.model.MediaItem
import java.util.NoSuchElementException
import kotlin.coroutines.cancellation.CancellationException
import util.ComposeCache

class PlaylistLoader(
    private val owner: VideoViewModel,
) {
    /**
     * Every Throwable except cancellation is caught, reported to owner and logged; cancellation
     * propagates to the caller.
     */
    suspend fun load() {
        try {
            val ads = owner.loadShortAds()
            val resolved = owner.playlistRemover.removePlaylist(
                id = owner.playlistId,
            )
            val filtered = resolved.videos
            val remaining = resolved.count
            // The list is stored before the snapshot is taken because the snapshot reads it back
            // from owner.videoList. If the snapshot step throws, videoList keeps the new list
            // while currentVideoId stays unchanged.
            owner.videoList.value = filtered as List<MediaItem>
            val snapshot = DevelopCardSection.snapshot(
                playlist = owner.videoList.value,
                ads = ads,
                totalCount = remaining,
            )
            owner.currentVideoId.value = snapshot
        } catch (ex: CancellationException) {
            // Rethrowing lets cancellation stop the coroutine instead of being reported as a load
            // failure.
            throw ex
        } catch (ex: Throwable) {
            // A missing element is replaced by a new exception with a fixed user-facing message.
            // Every other error is passed through unchanged.
            when (ex) {
                is NoSuchElementException -> owner.handleError(
                    NoSuchElementException("播放清单遗失，请重新尝试")
                )
                else -> owner.handleError(ex)
            }
            ex.printStackTrace()
            val paddingDelegate = VideoViewModel.INITIAL_FLAGS
            // resolve logger
            val delegate = owner.logger()
            // The log records the original exception's message, not the replacement message.
            ComposeCache.logError(
                message = "準備短視頻播放清單失敗:",
                errorMessage = ex.localizedMessage,
                logger = delegate,
            )
        }
    }

}
