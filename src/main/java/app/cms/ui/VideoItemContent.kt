/*
 * Draws one video in a lazy list as a VideoCover tagged cms_click. Its modifier comes from
 * selectionModifier, which is given the section, its config and two position flags, with the
 * theme's content padding added afterwards.
 */
package app.cms.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calreria.ClickActionHandler
import kotlinx.collections.immutable.ImmutableList
import app.drawable.SectionResult as CmsSection
import app.theme3.VideoColors
import app.theme.CmsThemeLocals
import app.model.VideoItem
import app.video.ui.VideoCover

class VideoItemContent(
    private val section: VideoColors,
    private val config: CmsSection,
    private val index: Int,
    private val video: VideoItem,
    private val selectedIds: ImmutableList<VideoItem>,
    private val onClick: ClickActionHandler
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val theme = CmsThemeLocals.localThemeData.current
        // index == 0 flags the first item, and the equality check flags the video that equals the
        // last entry of selectedIds. last() throws NoSuchElementException on an empty list, so
        // selectedIds must hold at least one video. Padding is added after selectionModifier, so
        // it applies inside whatever that modifier draws.
        val modifier = selectionModifier(Modifier,
            section,
            config,
            index == 0,
            video == selectedIds.last()
        ).padding(theme.contentPadding)

        VideoCover(
            modifier,
            video = video,
            tag = "cms_click",
            onClick = onClick
        )
    }


}
