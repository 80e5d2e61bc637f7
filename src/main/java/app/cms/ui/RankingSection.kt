/*
 * Draws a ranking section: a ComicsBlock header listing the titles of the section's tabs, then up
 * to 100 ranked video covers when the selected tab's content is a VideoSection. The selected tab
 * index lives in a remembered int state. Derived states recompute from it whether more content
 * exists, which content is selected and whether the header stands alone. Changing tabs therefore
 * updates both the header styling and the video list.
 */
package app.cms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.drawable.SectionResult as CmsSection
import app.drawable.VideoSection
import app.drawable.RankingSection as RankingTabs
import app.theme.CmsThemeLocals
import app.theme3.VideoColors
import app.calreria.ClickActionHandler
import app.ui.component.ComicsBlock

@Composable
fun LazyItemScope.RankingSection(
    withTopPadding: Boolean,
    decorations: VideoColors,
    section: CmsSection,
    onItemClick: (Int) -> Unit,
    onVideoClick: ClickActionHandler
) {
    val sectionPadding = CmsThemeLocals.localThemeData.current.sectionPadding
    val layoutDirection = LocalLayoutDirection.current
    // The selected tab index starts at 0. It is not keyed on section, so a new section keeps the
    // current index.
    val showVideos = remember { mutableIntStateOf(0) }
    // These are keyed on section and rebuilt when it changes. Each one re-reads showVideos, so a
    // tab switch recomputes it without a new section.
    val showMoreComics by remember(section) { derivedStateOf { section.hasMoreAt(showVideos.intValue) } }
    val videoContent by remember(section) { derivedStateOf { section.contentAt(showVideos.intValue) } }
    // True when the selected content is anything but a VideoSection, meaning the header is the
    // only block drawn.
    val shouldFillMaxSize by remember(section) { derivedStateOf { videoContent !is VideoSection } }
    // When the header stands alone, it takes the section's bottom padding outside its decoration
    // and uses lastHeader. Otherwise it gets no outer bottom padding and uses the plain header
    // decoration.
    val sectionHeaderModifier = Modifier
        .padding(
            top = if (withTopPadding) sectionPadding.calculateTopPadding() else 0.dp,
            bottom = if (shouldFillMaxSize) sectionPadding.calculateBottomPadding() else 0.dp
        )
        .then(if (shouldFillMaxSize) decorations.lastHeader else decorations.header)
    // section.content must be a RankingTabs, or the cast for books throws. The bottom padding sits
    // inside the decorated area only when videos follow. onItemClick reports the selected tab
    // index.
    ComicsBlock(
        modifier = sectionHeaderModifier
            .padding(
                paddingValues = PaddingValues(
                    start = sectionPadding.calculateStartPadding(layoutDirection),
                    end = sectionPadding.calculateEndPadding(layoutDirection),
                    bottom = if (shouldFillMaxSize) 0.dp else sectionPadding.calculateBottomPadding()
                )
            ),
        books = (section.content as RankingTabs).tabs.map { it.title },
        showComics = showVideos.intValue,
        onShowVideosChange = { showVideos.intValue = it },
        showMoreComics = showMoreComics,
        onItemClick = { onItemClick(showVideos.intValue) }
    )
    if (videoContent is VideoSection) {
        // Caps the list at 100 entries, so ranks run from 1 up to at most 100.
        val videos = (videoContent as VideoSection).videos.take(100)
        // Only the final cover gets lastItem. With 3 videos, indices 0 and 1 use item, and index 2
        // uses lastItem and shows rank 3.
        videos.forEachIndexed { idx, video ->
            val modifier = if (idx == videos.size - 1) decorations.lastItem else decorations.item
            RankedVideoCover(
                modifier = modifier,
                video = video,
                rank = idx + 1,
                user = null,
                onVideoClick = onVideoClick
            )
        }
    }
}
