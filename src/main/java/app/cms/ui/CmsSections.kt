/*
 * Adds the CMS sections to a lazy list. The video, novel and comic sections each take one lazy
 * item, and that item delegates to its section composable. Short videos are split into rows of a
 * fixed size, one lazy item per row. ProvideCMSShortVideoStyle wraps content in a portrait,
 * rounded cover style with centered titles and the NoShow cover position.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.filter.ui.FilterLambda
import app.model.VideoItem
import app.discover.navigation.NavGraphActions
import app.theme3.LocalThemeMode
import app.theme3.isDark
import app.video.ui.CoverOrientation
import app.video.ui.ProvideVideoCoverStyle
import app.video.ui.VideoCoverPosition
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ProvideCMSShortVideoStyle(
    titleAlign: TextAlign? = null,
    titleColor: Color? = null,
    content: @Composable () -> Unit
) {
    // Without titleColor, the title is black when isDark(themeMode) holds and white otherwise.
    // Without titleAlign, the title is centered.
    val themeMode = LocalThemeMode.current
    ProvideVideoCoverStyle(
        coverPosition = VideoCoverPosition.NoShow,
        titleStyle = MaterialTheme.typography.body1.copy(
            color = titleColor ?: if (isDark(themeMode))
                Color.Black
            else Color.White
        ),
        orientation = CoverOrientation.Portrait,
        titleAlign = titleAlign ?: TextAlign.Center,
        shape = RoundedCornerShape(10.dp),
        content = content
    )
}

internal fun LazyListScope.videoSectionItems(
    modifier: Modifier,
    headerMode: ItemWidthMode,
    videos: ImmutableList<VideoItem>,
    navigate: NavGraphActions,
) {
    item {
        FilterLambda(modifier, headerMode, videos, navigate).invoke()
    }
}


internal fun LazyListScope.shortVideoItems(
    modifier: Modifier,
    videos: ImmutableList<VideoItem>,
    shortVideoCoverSize: Int,
    navigate: NavGraphActions,
) {
    // chunked leaves a shorter last row. For example, 7 videos with size 3 give rows of 3, 3 and
    // 1, so there are 3 lazy items. An empty list gives no items. The size must be positive, or
    // chunked throws.
    val sub = videos.chunked(shortVideoCoverSize)
    items(sub.size) {
        // Each row composable gets both the chunks and the full video list, and is invoked with
        // the item scope and the row index.
        RowItemComposable(sub, modifier, shortVideoCoverSize, videos, navigate).invoke(this, it)
    }
}


internal fun LazyListScope.novelItems(
    modifier: Modifier,
    headerMode: ItemWidthMode,
    novels: List<*>,
    navigate: NavGraphActions,
) {
    item {
        // The cast to List<Any> is unchecked because of erasure, so the element types are not
        // verified here.
        NovelSectionItem(modifier, headerMode, novels as List<Any>, navigate).invoke(this)
    }
}


internal fun LazyListScope.comicItems(
    modifier: Modifier,
    headerMode: ItemWidthMode,
    comics: List<*>,
    navigate: NavGraphActions,
) {
    item {
        // The comic section is invoked directly with the item scope, currentComposer and 0 as
        // explicit arguments.
        ShortVideoItem(modifier, headerMode, comics, navigate)(this, currentComposer, 0)
    }
}

/** FilterLambda's content composed with no receiver, as the one-item sections call it. */
@Composable
private operator fun FilterLambda.invoke() = Content(null)
