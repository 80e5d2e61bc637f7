/*
 * Holds the arguments for one debug-info composable and draws it on invoke. A callType of 0
 * selects DebugInfoContainer and any other value selects DebugInfoDetail, with title passed as
 * videoId and subtitle as playlistId.
 */
package shortvideo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.watch.ShortVideoItem

/**
 * Compose内容Lambda类
 */
private class ShortVideoContentLambda(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val shortVideoItem: ShortVideoItem,
    private val callType: Int
) {
    /**
     * This class is not a function type, so callers call invoke directly from inside a
     * composition.
     */
    @Composable
    fun invoke() {
        when (callType) {
            0 -> DebugInfoContainer(
                modifier = modifier,
                videoId = title,
                playlistId = subtitle,
                item = shortVideoItem
            )

            else -> DebugInfoDetail(
                modifier = modifier,
                videoId = title,
                playlistId = subtitle,
                item = shortVideoItem
            )
        }
    }
}
