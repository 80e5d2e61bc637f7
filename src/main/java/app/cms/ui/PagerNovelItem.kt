/*
 * Draws one page of a repeating novel pager: the page number is mapped back onto items and shown
 * as a cover card that shrinks as it moves away from the scroll position. The index uses floorMod,
 * so pages before startIndex still land in range. For example, with startIndex 100 and listSize 3,
 * page 98 gives floorMod(-2, 3) = 1. The layer block is remembered per pagerState and page and
 * reads the pager state inside graphicsLayer, so the scale follows scrolling at draw time.
 * PagerNovelItem calls the returned lambda directly with its own scope and page.
 */
package app.cms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.actions.ChapterInfo
import app.chapter.NovelCoverCard
import kotlin.math.absoluteValue

/**
 * Page content for a horizontal pager that repeats [items]; pages are mapped back onto the list
 * relative to [startIndex].
 */
fun pagerNovelItem(
    startIndex: Int,
    listSize: Int,
    items: List<ChapterInfo>,
    pagerState: PagerState,
    siteId: String?,
    onItemClick: (ChapterInfo) -> Unit,
): @Composable PagerScope.(Int) -> Unit = { page ->
    val index = Math.floorMod(page - startIndex, listSize)
    val item = items[index]
    val layerBlock = remember<GraphicsLayerScope.() -> Unit>(pagerState, page) {
        {
            // The offset is the distance in pages from the live scroll position. For example, with
            // currentPage 5, fraction 0.5 and page 6, the distance is |5 - 6 + 0.5| = 0.5.
            val offset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
            // The scale falls by 0.18 per page of distance and is clamped to the range 0.82..1. An
            // offset of 0.5 gives 0.91, and any offset of 1 or more gives 0.82.
            val scaleAlpha = 1f - (offset * 0.18f).coerceIn(0f, 0.18f)
            // The same factor is applied on both axes, so the card keeps its aspect ratio.
            scaleX = scaleAlpha
            scaleY = scaleAlpha
        }
    }
    val itemModifier = Modifier
        .graphicsLayer(layerBlock)
        .padding(horizontal = 4.dp)
        .fillMaxWidth()
    val clickWrapper = remember(onItemClick) { { novel: ChapterInfo -> onItemClick(novel) } }
    NovelCoverCard(
        modifier = itemModifier,
        comicInfo = item,
        siteId = siteId,
        useInternalScroll = true,
        onComicClick = clickWrapper,
    )
}

/** Page [page] of the novel pager: pagerNovelItem's page in this pager; a click hands the novel to [onItemClick] (none without it). */
@Composable
fun PagerScope.PagerNovelItem(page: Int, startIndex: Int, listSize: Int, items: List<Any>, pagerState: PagerState, siteId: String?, onItemClick: ((ChapterInfo) -> Unit)?) =
    pagerNovelItem(startIndex, listSize, items as List<ChapterInfo>, pagerState, siteId, onItemClick ?: {})(this, page)
