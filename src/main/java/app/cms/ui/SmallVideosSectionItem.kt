/*
 * Draws one row of the small-videos section as two video covers of equal width. It compares its
 * own video list with the section's last group to choose the row's edge modifier through
 * selectionModifier, then pads the row with the theme's content padding.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.video.ui.VideoCover
import app.calreria.ClickActionHandler
import app.drawable.SectionResult as CmsSection
import app.theme.CmsThemeLocals
import app.model.VideoItem
import app.theme3.VideoColors
import java.util.ArrayList
import app.video.ui.compose

class SmallVideosSectionItem(
    private val palette: VideoColors,
    private val selection: CmsSection,
    private val videos: List<VideoItem>,
    private val sectionVideos: ArrayList<List<VideoItem>>,
    private val pairs: List<VideoItem>,
    private val onClick: ClickActionHandler,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // last() throws NoSuchElementException on an empty list, so sectionVideos must contain at
        // least one group.
        val recyclable = sectionVideos.last()
        // Kotlin's == on lists compares their contents, so an equal list counts as the last group
        // even when it is a different instance.
        val isSelected = videos == recyclable

        Row(
            modifier = selectionModifier(
                Modifier,
                palette,
                selection,
                false,
                isSelected,
            ).padding(CmsThemeLocals.localThemeData.current.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each cover has weight 1, so the two share the width left after the 8dp gap. first()
            // and last() need pairs to be non-empty, and a list with one item shows the same video
            // in both covers.
            VideoCover(
                modifier = Modifier.weight(1.0f),
                video = pairs.first(),
                lxTag = "cms_click",
                clickHandler = onClick,
            )

            VideoCover(
                modifier = Modifier.weight(1.0f),
                video = pairs.last(),
                lxTag = "cms_click",
                clickHandler = onClick,
            )
        }
    }
}

/** The compiled call form (composer and change mask passed by hand): composes the row in that composer. */
operator fun SmallVideosSectionItem.invoke(scope: LazyItemScope, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.compose { this(scope) }
