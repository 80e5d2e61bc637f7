/*
 * Builds a two-pane discover screen: a 90 dp column of categories on the left and, filling the
 * rest of the width, a pane chosen by whichever category is selected. Every composable here
 * resolves one DiscoverViewModel through Koin and reads its flows. pagingData lists the
 * categories, categoryStateFlow picks the right pane, and setCategory changes it. The vendor
 * category shows a three-column producer grid, and the actor category shows region tabs over a
 * pager of actor grids. Any other LabeledValue category shows tag tiles from resultStateFlow. Tile
 * clicks call the navigation actions passed into DiscoverScreen, and LocalDiscoverTheme supplies
 * the colors, shapes and bottom padding.
 */
package app.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.discover.navigation.NavGraphActions
import app.image.AvatarStyle
import app.model.Actor
import app.model.Producer
import app.model.RegionId
import app.model.Tag2 as TagItem
import app.novel.net.SearchBar
import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import app.smile.AvatarImage
import app.theme3.LocalThemeMode
import app.theme3.isLight
import app.video.LayoutMode as GridLayoutMode
import app.ui.component.BorderColors
import app.ui.component.LocalIsDebug
import app.ui.component.ActorGrid
import app.ui.component.applyIfNotNull
import discover.theme.LocalDiscoverTheme
import kotlinx.collections.immutable.toPersistentList
import app.ui.component.EmptyState
import org.koin.androidx.compose.koinViewModel

/**
 * Applied once around the right pane and again around each tile, so neighbouring tiles sit 5 dp
 * apart (2.5 + 2.5). The outer tiles also sit 5 dp in from the pane's coloured edge.
 */
val TilePadding = 2.5.dp

/**
 * Discover screen entry point.
 */
@Composable
fun DiscoverScreen(paddingValues: PaddingValues, navigateToArtList: NavGraphActions, navigateToActorList: NavGraphActions, navigateToTagList: NavGraphActions) {

    val currentThemeMode = LocalThemeMode.current
    val themeData = LocalDiscoverTheme.current

    // The screen theme may force the status bar icon mode; otherwise it follows the app theme mode
    val appIsDark = themeData.darkStatusIcon ?: isLight(currentThemeMode)

    val darkIcons = appIsDark

    // SearchBar gets the status-bar icon mode and hosts the body as its content. The scaffold
    // padding goes on the body's Row, so both panes sit inside it.
    SearchBar(darkIcons = darkIcons) {
        DiscoverContentBody(modifier = Modifier.padding(paddingValues), navigateToArtList = navigateToArtList, navigateToActorList = navigateToActorList, navigateToTagList = navigateToTagList)
    }

}

@Composable
fun DiscoverContentBody(modifier: Modifier, navigateToArtList: NavGraphActions, navigateToActorList: NavGraphActions, navigateToTagList: NavGraphActions) {
    // The Row gives the category column a fixed 90 dp. The right pane takes all remaining width
    // through weight(1f).
    Row(modifier = modifier) {
        val themeData = LocalDiscoverTheme.current

        // The child panes resolve this same ViewModel from the same store owner
        val viewModel: DiscoverViewModel = koinViewModel()

        // Category list (left column)
        val categories = viewModel.pagingData.collectAsStateWithLifecycle(emptyList()).value
        // The as? cast yields null when the theme background is not a BorderColors, and
        // applyIfNotNull receives that null. leftPaneBackground is drawn after it, within the same
        // bounds.
        LazyColumn(
            modifier = Modifier
                .width(90.dp)
                .fillMaxHeight()
                .applyIfNotNull(themeData.background as? BorderColors) {
                    background(it.brush, it.shape)
                }
                .background(themeData.leftPaneBackground),
            contentPadding = PaddingValues(bottom = themeData.extraBottomPadding)
        ) {
            // Each row marks itself selected by comparing its category with categoryStateFlow
            // using ==. A click only calls setCategory, and the right pane changes once the flow
            // emits the new value.
            items(categories) { category ->
                CategoryText(
                    category = category,
                    selected = category == viewModel.categoryStateFlow.collectAsStateWithLifecycle(null).value,
                    onCategoryClick = {
                        viewModel.setCategory(it)
                    }
                )
            }
        }

        // Right content panel
        val selectedCategory = viewModel.categoryStateFlow.collectAsStateWithLifecycle(null).value
        // The 4 dp start padding comes before the background, so the gap between the panes stays
        // unpainted. TilePadding comes after the background, so it lies inside the coloured area.
        val rightPaneModifier = Modifier
            .padding(start = 4.dp)
            .weight(1f, fill = true)
            .fillMaxHeight()
            .background(themeData.rightPaneBackground)
            .padding(TilePadding)

        // VENDOR and ACTOR are tested first, so the LabeledValue branch only sees the remaining
        // categories. The initial null from categoryStateFlow falls to else and leaves the right
        // side empty.
        when (selectedCategory) {
            RoleType.VENDOR -> {
                // remember keeps one lambda instance across recompositions until navigateToArtList
                // itself changes. The lambda forwards the tapped producer unchanged.
                val onVendorItemClick: (Producer?) -> Unit = remember(navigateToArtList) {
                    { item -> navigateToArtList(item) }
                }
                ProducerPane(
                    modifier = rightPaneModifier,
                    placeholderColor = themeData.placeholderColor,
                    onVendorItemClick = onVendorItemClick
                )
            }
            RoleType.ACTOR -> {
                // Same pattern as the vendor branch, keyed on navigateToActorList.
                val onActorItemClick: (Actor?) -> Unit = remember(navigateToActorList) {
                    { item -> navigateToActorList(item) }
                }
                ActorPane(
                    modifier = rightPaneModifier,
                    placeholderColor = themeData.placeholderColor,
                    onActorItemClick = onActorItemClick
                )
            }
            is LabeledValue -> {
                // Same pattern, keyed on navigateToTagList, for the tag grid.
                val onTagItemClick: (TagItem?) -> Unit = remember(navigateToTagList) {
                    { item -> navigateToTagList(item) }
                }
                TagPane(
                    modifier = rightPaneModifier,
                    placeholderColor = themeData.placeholderColor,
                    onTagItemClick = onTagItemClick
                )
            }
            else -> {
                // No content for unknown categories
            }
        }
    }
}

@Composable
fun ActorPane(
    modifier: Modifier,
    placeholderColor: Color,
    onActorItemClick: (Actor?) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Share the same ViewModel as DiscoverContentBody
            val viewModel: DiscoverViewModel = koinViewModel()
            // tagsStateFlow holds the region tabs. An empty list shows EmptyState instead of the
            // pager, so the pager never has zero pages.
            val tags = viewModel.tagsStateFlow.collectAsStateWithLifecycle().value
            if (tags.isNotEmpty()) {
                val pagerState = rememberPagerState(
                    initialPage = 0,
                    pageCount = { tags.size }
                )

                // Tabs row
                ActorGrid(
                    Modifier.fillMaxWidth(),
                    Alignment.Center,
                    tags.map { it.name }.toPersistentList(),
                    pagerState
                )

                // Sync the selected region with the pager
                LaunchedEffect(pagerState, tags) {
                    // snapshotFlow emits the current page on start and again on every page change.
                    // The first region's id is therefore written as soon as the pager appears, and
                    // swiping to page 2 writes tags[2].id. The effect restarts when the tags list
                    // changes.
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        viewModel.selectedTagStateFlow.value = tags[page].id
                    }
                }

                // Pager content
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
                    val tag = tags.getOrNull(page)
                    // getOrNull returns null for a page index beyond the current list, and such a
                    // page renders nothing. Every other page shows the actors for its region id
                    // string.
                    if (tag != null) {
                        ActorRegionResult(
                            modifier = Modifier.fillMaxSize(),
                            regionId = tag.id.value,
                            placeholderColor = placeholderColor,
                            onActorItemClick = onActorItemClick
                        )
                    }
                }
            } else {
                EmptyState(Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
fun ProducerPane(
    modifier: Modifier,
    placeholderColor: Color,
    onVendorItemClick: (Producer?) -> Unit
) {
    // Share the same ViewModel as DiscoverContentBody
    val viewModel: DiscoverViewModel = koinViewModel()
    // This list holds producers despite its name. Each one becomes a square tile in a three-column
    // grid.
    val tags = viewModel.producers.collectAsStateWithLifecycle().value

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val selectedTag = viewModel.selectedTagStateFlow.collectAsStateWithLifecycle().value
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = LocalDiscoverTheme.current.extraBottomPadding)
        ) {
            items(tags) { producer ->
                ProducerTile(
                    item = producer,
                    placeholderColor = placeholderColor,
                    onVendorItemClick = onVendorItemClick
                )
            }
        }

        // In debug builds, a label showing the producer count floats at the bottom centre, over
        // the grid.
        if (LocalIsDebug.current.isDebug) {
            Text(
                text = "Total = ${tags.size}",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color.Black.copy(alpha = 0.8f))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                style = MaterialTheme.typography.caption.copy(color = Color.White)
            )
        }
    }
}

@Composable
fun TagPane(
    modifier: Modifier,
    placeholderColor: Color,
    onTagItemClick: (TagItem?) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Share the same ViewModel as DiscoverContentBody
        val viewModel: DiscoverViewModel = koinViewModel()
        // resultStateFlow is collected with a null start value. Until it emits, the when falls to
        // else and the pane stays blank.
        val result = viewModel.resultStateFlow.collectAsStateWithLifecycle(null).value

        when (result) {
            is LoadSuccess<*> -> {
                // LoadSuccess data is expected to be SecondLevelTags here. The recommended tags
                // are placed before the remaining ones in one flat list.
                val tags = (result.data as SecondLevelTags).let { it.recommends + it.remains }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(6),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = LocalDiscoverTheme.current.extraBottomPadding)
                ) {
                    // Every tag whose index is a multiple of six (0, 6, 12…) spans two of the six
                    // columns and shows its cover. Every other tag takes one column as a text-only
                    // tile.
                    tags.forEachIndexed { index, tag ->
                        if (index % 6 == 0) {
                            // Large tile for first item of each row
                            item(span = { GridItemSpan(2) }) {
                                TagTile(
                                    item = tag,
                                    placeholderColor = placeholderColor,
                                    onTagItemClick = onTagItemClick
                                )
                            }
                        } else {
                            // Compact tile for remaining items
                            item {
                                CompactTagTile(
                                    item = tag,
                                    onTagItemClick = onTagItemClick
                                )
                            }
                        }
                    }
                }
            }

            is ErrorState -> Text(
                text = result.error.localizedMessage.toString(),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.body1
            )

            is LoadingState -> {
                // A centred spinner shows while the tag request is loading.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }

            else -> {}
        }
    }
}


@Composable
fun ActorRegionResult(
    modifier: Modifier,
    regionId: String,
    placeholderColor: Color,
    onActorItemClick: (Actor?) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val viewModel: DiscoverViewModel = koinViewModel()
        // The actor flow for this page's region is fetched on each composition. Its initial null
        // value falls to else, so nothing is drawn before the first state arrives.
        val result = viewModel.getOrCreateActors(RegionId(regionId))
            .collectAsStateWithLifecycle(null).value
        val tags = viewModel.selectedTagStateFlow.collectAsStateWithLifecycle().value

        when(result) {

            is ErrorState -> { Text(
                text = "Error: ${result.error.localizedMessage}",
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.body1
            )
            }

            is LoadingState -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            is LoadSuccess -> {
                val actors = result.data
                // The layout mode starts as Grid until tagSelectedFlow emits. In Grid mode every
                // actor tile is square, and in any other mode the tiles use the narrower ratio
                // passed to ActorTile.
                val gridLayout = viewModel.tagSelectedFlow().collectAsStateWithLifecycle(GridLayoutMode.Grid).value
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = LocalDiscoverTheme.current.extraBottomPadding)
                ) {
                    items(actors) { actor ->
                        ActorTile(
                            item = actor,
                            reverseRatio = gridLayout == GridLayoutMode.Grid,
                            placeholderColor = placeholderColor,
                            onActorItemClick = onActorItemClick
                        )
                    }
                }
            }

            else -> {}
        }
    }
}


@Composable
fun ActorTile(
    item: Actor,
    reverseRatio: Boolean = true,
    placeholderColor: Color,
    onActorItemClick: (Actor?) -> Unit
) {
    val themeData = LocalDiscoverTheme.current
    // Padding comes first, so the click area, placeholder fill and clip all exclude it.
    // aspectRatio is width over height: a square tile in Grid mode, otherwise 0.5810811, which
    // makes a 100 dp wide tile about 172 dp tall. Background and clip share actorShape, so the
    // placeholder and the image follow the same corners.
    val modifier = Modifier
        .padding(TilePadding)
        .fillMaxWidth()
        .aspectRatio(if (reverseRatio) 1.0f else 0.5810811f)
        .clickable { onActorItemClick(item) }
        .background(placeholderColor, themeData.actorShape)
        .clip(themeData.actorShape)
        .testTag(item.name.orEmpty())
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val viewModel: DiscoverViewModel = koinViewModel()
        // absoluteAvatarPath is a flow that starts as null, so AvatarImage first gets no URL and
        // shows its placeholder.
        val path = item.absoluteAvatarPath.collectAsStateWithLifecycle(null).value
        // On a load failure, the same path the image tried is handed to checkActorImageUrl.
        AvatarImage(
            modifier = Modifier.fillMaxSize(),
            imageUrl = path,
            style = AvatarStyle.MountainWithoutText,
            placeholderSize = DpSize(50.dp, 27.dp),
            contentScale = ContentScale.Crop,
            onLoadImageError = {
                viewModel.checkActorImageUrl(path)
            }

        )
        // The name is drawn over the photo at the bottom centre in white 10 sp text. A black
        // shadow 1 px below, with a blur of 2, keeps the text visible on light images.
        Text(
            text = item.name.orEmpty(),
            modifier = Modifier
                .padding(bottom = 8.dp)
                .align(Alignment.BottomCenter),
            style = TextStyle(
                color = Color.White,
                fontSize = 10.sp,
                shadow = Shadow(
                    color = Color.Black,
                    offset = Offset(0.0f, 1.0f),
                    blurRadius = 2.0f
                ),
                textAlign = TextAlign.Center
            )

        )
    }
}

@Composable
fun CategoryText(
    category: LabeledValue,
    selected: Boolean,
    onCategoryClick: (LabeledValue) -> Unit
) {
    val themeData = LocalDiscoverTheme.current
    // Selected text always uses the theme colour. Unselected text uses the theme colour when set,
    // and otherwise falls back to the body1 text colour.
    val textColor = if (selected) { themeData.categoryTextSelectedColor } else { themeData.categoryTextUnselectedColor ?: MaterialTheme.typography.body1.color }
    // A selected row uses the theme brush, or a solid primary colour when the theme gives none. An
    // unselected row gets a transparent fill.
    val background: Brush = if (selected) {
        themeData.categorySelectedBackground ?: SolidColor(MaterialTheme.colors.primary)
    } else {
        SolidColor(Color.Transparent)
    }
    // The background and the click handler come before the 12 dp vertical padding. Both the fill
    // and the touch target therefore cover the whole padded row, and the label stays on one line.
    Text(
        text = category.label,
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .clickable { 
                onCategoryClick(category) 
            }
            .padding(vertical = 12.dp)
            .testTag(category.label),
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = MaterialTheme.typography.body1.copy(color = textColor)
    )
}

/**
 * The large tag tile shows only the cover image, and the tag name appears only as the test tag. An
 * aspect ratio of 1.32 makes a 132 dp wide tile 100 dp tall.
 */
@Composable fun TagTile(item: TagItem, placeholderColor: Color, onTagItemClick: (TagItem?) -> Unit) {
    val modifier = Modifier
        .padding(TilePadding)
        .clickable { onTagItemClick(item) }
        .fillMaxWidth()
        .aspectRatio(1.32f)
        .background(placeholderColor, RoundedCornerShape(6.dp))
        .clip(RoundedCornerShape(6.dp))
        .testTag(item.name)

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The cover is a flow that starts as null, so the image shows its placeholder style until
        // a URL arrives.
        val flowUrlState = item.cover.collectAsStateWithLifecycle(null)
        
        AvatarImage(
            modifier = Modifier.fillMaxSize(),
            imageUrl = flowUrlState.value,
            style = AvatarStyle.MountainWithText,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun CompactTagTile(item: TagItem, onTagItemClick: (TagItem?) -> Unit) {
    val themeData = LocalDiscoverTheme.current
    // The compact tile has a fixed 36 dp height and a rounded theme background. It has no clip, so
    // its text is simply centred inside it.
    val modifier = Modifier
        .padding(TilePadding)
        .clickable { onTagItemClick(item) }
        .fillMaxWidth()
        .height(36.dp)
        .background(
            color = themeData.compactTagBackground,
            shape = RoundedCornerShape(6.dp)
        )
        .testTag(item.name)

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Text(
            text = item.name,
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.body1.copy(
                color = themeData.compactTagForeground
            )
        )
    }
}

/**
 * Producer tiles are square, with a 10 dp rounded shape by default. Callers can pass another
 * shape.
 */
@Composable
fun ProducerTile(item: Producer, placeholderColor: Color, tileShape: RoundedCornerShape = RoundedCornerShape(10.0.dp), onVendorItemClick: (Producer?) -> Unit) {
    // The same tileShape is used for the placeholder fill and the clip, so the image inside keeps
    // the rounded corners.
    val modifier = Modifier
        .padding(TilePadding)
        .fillMaxWidth()
        .aspectRatio(1.0f)
        .clickable { onVendorItemClick(item) }
        .background(placeholderColor, tileShape)
        .clip(tileShape)
        .testTag(item.name)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The producer listing carries no logo, so the tile shows the placeholder.
        AvatarImage(
            modifier = Modifier.fillMaxSize(),
            imageUrl = null,
            style = AvatarStyle.MountainWithoutText,
            placeholderSize = DpSize(50.dp, 27.dp),
            contentScale = ContentScale.Crop
        )
    }
}
