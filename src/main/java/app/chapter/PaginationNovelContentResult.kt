/*
 * Shows a paged grid of novel items by handing everything to EmptyButtonContent, with the
 * SectionMore ad section and a NovelSectionContent item renderer. The paged item type and the
 * navigation target are both aliases of ChapterInfo, so an item can be passed to navigateNovel
 * unchanged.
 */
package app.chapter

import app.ads.AdConfig
import app.actions.ChapterInfo as NovelPagingUiItem
import app.actions.ChapterInfo as NovelTarget
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

/**
 * With the defaults the grid has three fixed columns and 8 dp of spacing and padding.
 */
@Composable
fun PaginationNovelContentResult(
    modifier: Modifier,
    pagingItems: LazyPagingItems<NovelPagingUiItem>,
    route: String,
    cells: GridCells = GridCells.Fixed(3),
    horizontalSpace: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    verticalSpace: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    contentPadding: PaddingValues = PaddingValues(8.dp),
    navigateNovel: (NovelTarget) -> Unit,
) {
    // The ad section is always SectionMore, whatever route is given.
    val section = AdConfig.SectionMore
    // Route and navigateNovel reach the items only through the NovelSectionContent renderer.
    EmptyButtonContent(
        modifier,
        null,
        section = section,
        pagingItems = pagingItems,
        cells = cells,
        horizontalSpace = horizontalSpace,
        verticalSpace = verticalSpace,
        contentPadding = contentPadding,
        itemContent = NovelSectionContent(route, navigateNovel),
    )
}
