package app.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.banner.BannerData
import app.model.MediaItem
import shortvideo.ui.AdvContent
import shortvideo.ui.PageSnapshot
import shortvideo.ui.VideoContent

object DevelopCardSection {
    /** Videos between two ad pages of the short-video player (the code names no interval; this one is chosen). */
    private const val VIDEOS_PER_AD = 5

    /**
     * The short-video player's pages: the playlist's videos with an ad page, the ads in turn, after every
     * [VIDEOS_PER_AD] videos; the snapshot opens at the page of the video at [totalCount].
     */
    fun snapshot(playlist: List<MediaItem>, ads: Collection<BannerData>, totalCount: Int): PageSnapshot {
        val adList = ads.toList()
        val pages = playlist.flatMapIndexed { index, video ->
            val adIndex = index / VIDEOS_PER_AD
            if (adList.isNotEmpty() && (index + 1) % VIDEOS_PER_AD == 0) {
                listOf(VideoContent(video), AdvContent(adList[adIndex % adList.size]))
            } else {
                listOf(VideoContent(video))
            }
        }
        val startPage = if (adList.isEmpty()) totalCount else totalCount + totalCount / VIDEOS_PER_AD
        return PageSnapshot(pages, startPage)
    }

    /** The gap between the cover pager's stacked pages, in pixels at the current density. */
    @Composable
    fun cardSpacing(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

    @Composable
    fun offset(dp: Dp): Float = cardSpacing(dp)
}
