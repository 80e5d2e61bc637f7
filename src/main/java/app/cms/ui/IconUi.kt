/*
 * Renders icon entries as a circular avatar above a short label, and lays a list of them out in
 * one of three ways: evenly spaced centered rows, a left-aligned grid, or a horizontally scrolling
 * lazy row. IconUiContent picks the layout from the IconTemplate. Both centered templates and both
 * keep-left templates share one composable each and differ only in column count. Any other
 * template falls through to the scrolling row. That row measures its own width after layout, and
 * from that width it derives the width of each item.
 */
package app.cms.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import app.image.AvatarStyle
import app.channel.ChannelViewModel
import app.model.CMSIconUi
import app.model.IconTemplate
import app.ui.component.ComicList
import app.smile.AvatarImage
import app.theme.CmsThemeLocals
import app.ui.component.GridView
import app.ui.component.LocalIsDebug
import app.video.ui.StateSetter
import org.koin.androidx.compose.koinViewModel

@Composable
fun IconUi(modifier: Modifier, iconUi: CMSIconUi, iconSize: Dp = 60.dp) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image path starts as null and stays null until the flow emits, so AvatarImage is
        // first composed without a URL.
        val imagePath = iconUi.absoluteIconPath.collectAsState(initial = null).value
        val imageModifier = Modifier
            .size(iconSize)
            .clip(CircleShape)
        val channelViewModel: ChannelViewModel = koinViewModel()
        val configuration = LocalConfiguration.current
        val themeData = CmsThemeLocals.localThemeData.current
        // Screens narrower than 400dp get the smaller caption style. Wider screens get body1.
        val smallerStyle = if (configuration.screenWidthDp < 400) {
            MaterialTheme.typography.caption
        } else {
            MaterialTheme.typography.body1
        }
        // When the theme supplies a style, merge gives the size-based style's explicitly set
        // values priority over the theme's. Without a theme style, the size-based style is used
        // alone.
        val textStyle =
            themeData.iconUiTextStyle?.merge(smallerStyle) ?: smallerStyle
        AvatarImage(
            modifier = imageModifier,
            imageUrl = imagePath,
            style = AvatarStyle.SmileWithText,
            placeholderSize = DpSize(42.dp, 34.dp),
            onLoadImageError = channelViewModel::logImageError
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = iconUi.name.take(5),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = textStyle
        )
    }
}


@Composable
fun IconUiCentered(
    modifier: Modifier,
    iconUis: ComicList,
    columnCount: Int,
    onItemClick: ItemActionLambda
) {
    // This is ceiling division. For example, 7 items in 3 columns gives 2 + 1 = 3 rows.
    // columnCount must be positive or the division throws.
    val rowCount = iconUis.size / columnCount + (if (iconUis.size % columnCount > 0) 1 else 0)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(rowCount) { rowIndex ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // The last row may be partial. With 7 items and 3 columns, row 2 computes indices
                // 6, 7 and 8, and only index 6 is drawn. SpaceAround then centres that lone item.
                repeat(columnCount) { colIndex ->
                    val index = rowIndex * columnCount + colIndex
                    if (index < iconUis.size) {
                        IconUi(
                            Modifier
                                .width(62.dp)
                                .clickable { onItemClick(iconUis[index]) },
                            iconUi = iconUis[index] as CMSIconUi
                        )
                    }
                }
            }
            // The 16dp gap goes only between rows, never after the last one.
            if (rowIndex < rowCount - 1) {
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}
@Composable
fun IconUiContent(modifier: Modifier, template: IconTemplate, iconUis: ComicList, onItemClick: ItemActionLambda) {
    // The Box lets the debug label overlay the chosen layout at its bottom-start corner.
    Box(contentAlignment = Alignment.TopStart) {
        when (template) {
            IconTemplate.Centered3Columns -> {
                val columnCount = 3
                IconUiCentered(modifier, iconUis, columnCount, onItemClick)
            }

            IconTemplate.Centered4Columns -> {
                val columnCount = 4
                IconUiCentered(modifier, iconUis, columnCount, onItemClick)
            }

            IconTemplate.KeepLeft4Columns -> {
                val columnCount = 4
                IconUiKeepLeft(modifier, iconUis, columnCount, onItemClick)
            }

            IconTemplate.KeepLeft5Columns -> {
                val columnCount = 5
                IconUiKeepLeft(modifier, iconUis, columnCount, onItemClick)
            }

            else -> IconUiHorizontalScrollable(
                modifier,
                iconUis,
                onItemClick
            )
        }
        // In debug builds, the template name and item count are shown over the icons.
        if (LocalIsDebug.current.isDebug) {
            Text(
                text = "$template, iconUis:${iconUis.size}",
                modifier = Modifier.align(Alignment.BottomStart),
                fontSize = MaterialTheme.typography.caption.fontSize
            )
        }
    }
}

@Composable
fun IconUiHorizontalScrollable(
    modifier: Modifier,
    iconUis: ComicList,
    onItemClick: ItemActionLambda
) {
    val density = LocalDensity.current
    val lazyRowHorizontalSpacing = 24.dp
    // The spacing and padding are converted to pixels because the width calculation works in
    // pixels, as the layout width does.
    val lazyRowHorizontalSpacingPx = with(density) { lazyRowHorizontalSpacing.toPx() }
    val lazyRowHorizontalPadding = 8.dp
    val lazyRowHorizontalPaddingPx = with(density) { lazyRowHorizontalPadding.toPx() }
    // The width is 0f until the row has been laid out once.
    val lazyRowWidthState = remember { mutableStateOf(0f) }
    // The derived state is rebuilt whenever the measured width or the pixel spacing changes, for
    // instance after rotation or a density change.
    val savedItemWidth = remember(
        lazyRowWidthState.value,
        lazyRowHorizontalSpacingPx
    ) {
        derivedStateOf(
            ItemWidthCalculator(
                reservedWidth = lazyRowHorizontalPaddingPx,
                spacing = lazyRowHorizontalSpacingPx,
                containerWidth = lazyRowWidthState
            )
        )
    }
    // This converts the derived pixel width back to dp for LazyRowContent.
    val itemWidth = remember(savedItemWidth) { with(density) { savedItemWidth.value.toDp() } }
    // In the code here, lazyRowWidthState is written only through this StateSetter.
    val stateSetter = remember { StateSetter(lazyRowWidthState as MutableState<Any?>, 6) }
    val rowModifier = modifier
        .onGloballyPositioned { stateSetter(it) }
    val horizontalArrangement = Arrangement.spacedBy(lazyRowHorizontalSpacing)
    LazyRow(
        modifier = rowModifier,
        contentPadding = PaddingValues(
            horizontal = lazyRowHorizontalPadding,
            vertical = 0.dp
        ),
        horizontalArrangement = horizontalArrangement,
        reverseLayout = false,
        content = LazyRowContent(iconUis, itemWidth.value, onItemClick)
    )
}

@Composable
fun IconUiKeepLeft(modifier: Modifier, iconUis: ComicList, columnCount: Int, onItemClick: ItemActionLambda) {
    // The grid keeps items left-aligned with no spacing between cells and 8dp of side padding. As
    // in the centered layout, each item is cast to CMSIconUi.
    GridView(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp)
        , columns = columnCount, spacing = 0.dp, items = iconUis, child = { index, item -> IconCenteredContent(onItemClick)(this, item as CMSIconUi) },)
}
