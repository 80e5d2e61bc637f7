/*
 * Emits one lazy-list item per entry of a nullable video list, each drawn by ListItemContent with
 * the shared click handler.
 */
package app.video.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.flow.ItemKeyFunction
import app.flow.ListItemContent
import app.calreria.ClickActionHandler
import model.Video

/**
 * 横向滚动列表
 */
class LazyRowContent(
    private val videos: List<Video?>,
    private val onAction: ClickActionHandler
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The count includes null entries, so ListItemContent receives indexes of null videos too.
        scope.items(
            count = videos.size,
            contentType = ItemKeyFunction(videos, 16)
        ) { index ->
            ListItemContent(
                videos,
                onAction,
                1
            ).invoke(this, index)
        }
    }
}
