package app.cms.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import android.net.Uri
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.video.ui.asComposable
import app.video.ui.compose
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calreria.ClickActionHandler
import app.channel.PageTransformLambda
import app.comic.CollectionItem
import app.discover.navigation.NavGraphActions
import app.model.VideoItem
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** A pager page's content in its compiled form: pager state, page, item, composer, change flags. */
typealias CoverPageContent = Function5<PagerState, PageIndex, Any?, Composer, Int, Any?>

/**
 * The CMS cover pager (CmsPagerContent in a BoxWithConstraints): the current page's cover dimmed
 * behind an endless pager of [list]. keySelector gives an item's key, coverSelector its cover
 * flow, and the cell draws one page; the rows call it under several names.
 */
@Suppress("UNCHECKED_CAST")
object GridHeaderFactory {
    @Composable
    fun CMSHorizontalPager(
        modifier: Modifier,
        pagerModifier: Modifier,
        contentPadding: PaddingValues,
        list: List<*>,
        spacing: Dp,
        keySelector: (Any) -> Any?,
        coverSelector: (Any) -> Any?,
        cell: CoverPageContent,
    ) = BoxWithConstraints(modifier) {
        CmsPagerContent(
            list, keySelector as (Any?) -> Any?, pagerModifier, contentPadding, spacing,
            coverSelector as (Any?) -> Any?, cell,
        )(this)
    }

    /** The pager over comics, each page a ComicPageContent. */
    @Composable
    internal fun GridHeader(
        modifier: Modifier,
        pagerModifier: Modifier,
        contentPadding: PaddingValues,
        list: List<*>,
        spacing: Dp,
        keySelector: (Any) -> Any?,
        coverSelector: (Any) -> Any?,
        cell: ComicPageContent,
    ) {
        val page: @Composable (PagerState, PageIndex, Any?) -> Unit =
            { state, index, comic -> cell(state, index, comic as CollectionItem) }
        CMSHorizontalPager(
            modifier, pagerModifier, contentPadding, list, spacing, keySelector, coverSelector,
            page as CoverPageContent,
        )
    }

    /** The pager over videos, each page drawn by itemContent. */
    @Composable
    fun headerGrid(
        modifier: Modifier,
        gridModifier: Modifier,
        contentPadding: PaddingValues,
        groups: List<*>,
        verticalArrangement: Dp,
        groupListSelector: (Any) -> Any?,
        itemListSelector: (Any) -> Any?,
        itemContent: @Composable (PagerState, PageIndex, VideoItem) -> Unit,
    ) = CMSHorizontalPager(
        modifier, gridModifier, contentPadding, groups, verticalArrangement, groupListSelector,
        itemListSelector, itemContent as CoverPageContent,
    )

    /** Pages right of the current one slide in from under it, shrinking and fading, [spacing] px apart. */
    fun headerModifier(modifier: Modifier, pagerState: PagerState, page: PageIndex, spacing: Float): Modifier =
        modifier.graphicsLayer { HorizontalListBuilder(pagerState, page, spacing, 1)(this) }

    /** A page shrinks and fades with its distance from the current page. */
    fun contentModifier(modifier: Modifier, pagerState: PagerState, page: PageIndex): Modifier =
        modifier.graphicsLayer(PageTransformLambda(pagerState, page.original, 1))

    /** The half-item row (CmsContentLayout) of [items] as compiled code calls it, in [composer]; [content] draws one cell. */
    @Suppress("UNCHECKED_CAST")
    fun HorizontalScrollable(modifier: Modifier, mode: ItemWidthMode, items: List<*>, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.compose { CmsContentLayout.LayoutHorizontalScrollableItemsAndOneHalf(modifier, mode, items as List<Any>, content.asComposable<@Composable (Dp, Any) -> Unit>()) }
}

/** The cover pager over novels, each page a NovelPortraitCoverContent. */
@Suppress("UNCHECKED_CAST")
@Composable
fun EpubReaderPager(
    surfaceModifier: Modifier,
    pagerModifier: Modifier,
    pagerContentPadding: PaddingValues,
    list: List<*>,
    spacedBy: Dp,
    keySelector: (Any) -> Any?,
    factory: (Any) -> Any?,
    cell: NovelPortraitCoverContent,
) = GridHeaderFactory.CMSHorizontalPager(
    surfaceModifier, pagerModifier, pagerContentPadding, list, spacedBy, keySelector, factory,
    cell as CoverPageContent,
)

/** The cover pager's page transforms under the names the compiled pages use. */
object PortraitPager {
    fun pageTransformModifier(modifier: Modifier, pagerState: PagerState, page: PageIndex, spacing: Float): Modifier =
        GridHeaderFactory.headerModifier(modifier, pagerState, page, spacing)

    fun pageModifier(modifier: Modifier, pagerState: PagerState, page: PageIndex): Modifier =
        GridHeaderFactory.contentModifier(modifier, pagerState, page)
}

/** LazyItemsLambda with its item width in dp as a Float, as HorizontalListBuilder carries it. */
@Suppress("UNCHECKED_CAST")
fun RegisterCoroutine(items: List<*>, content: Any?, itemWidth: Float, variant: Int) =
    LazyItemsLambda(items as List<Any?>, content as @Composable (Dp, Any?) -> Unit, Dp(itemWidth), variant)

/**
 * Follows the pager's current page and keeps [coverUri] on the cover of the item that page shows:
 * [coverSelector] gives the item's cover flow (of Uri or address), collected until the page changes.
 */
class PageChangeCollector(
    private val pagerState: PagerState,
    private val count: Int,
    private val items: List<Any?>,
    private val coverSelector: (Any?) -> Any?,
    private val coverUri: MutableState<Uri?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }.collectLatest { page ->
            (coverSelector(items[Math.floorMod(page, count)]) as Flow<*>).collect { cover ->
                coverUri.value = cover as? Uri ?: (cover as? String)?.let(Uri::parse)
            }
        }
    }
}

/** HorizontalPager whose page content is in its compiled form (scope, page, composer, change flags). */
@Suppress("UNCHECKED_CAST")
@Composable
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    pageSpacing: Dp = Dp(0f),
    pageContent: Function4<PagerScope, Int, Composer, Int, Unit>,
) = androidx.compose.foundation.pager.HorizontalPager(
    state, modifier, contentPadding, pageSpacing = pageSpacing,
    pageContent = pageContent as @Composable PagerScope.(Int) -> Unit,
)

/** ComicPagerPage under the argument names ComicPagerSection gives it. */
@Suppress("UNCHECKED_CAST")
fun ComicPagerPage(
    virtualCount: Int,
    actualCount: Int,
    items: ImmutableList<*>,
    pagerState: PagerState,
    chapterClick: String?,
    onItemClick: NavGraphActions,
) = ComicPagerPage(
    startIndex = virtualCount, pageCount = actualCount, comics = items as ImmutableList<CollectionItem>,
    pagerState = pagerState, title = chapterClick, onComicClick = onItemClick,
)

/** Keeps [state] on [comic]'s cover, its logo address as a Uri, as the address resolves. */
class AvailableCDNsUpdate(
    private val comic: CollectionItem?,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        comic?.logoPath?.collect { logo -> state.value = (logo as? String)?.let(Uri::parse) ?: logo }
    }
}

/** GridHeaderFactory.headerModifier on this modifier. */
fun Modifier.headerWidthModifier(pagerState: PagerState, page: PageIndex, spacing: Float): Modifier =
    GridHeaderFactory.headerModifier(this, pagerState, page, spacing)

/** GridHeaderFactory.contentModifier on this modifier. */
fun Modifier.headerDecorationsModifier(pagerState: PagerState, page: PageIndex): Modifier =
    GridHeaderFactory.contentModifier(this, pagerState, page)

/**
 * The portrait video pager of a CMS row, PortraitPagerContent's body as a composable: pages 72 dp in
 * from each side, keyed by video id, the backdrop on each video's cover, each page a PagerPageContent.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PortraitHorizontalPager(modifier: Modifier, pages: List<*>, onPageClick: ClickActionHandler) =
    GridHeaderFactory.CMSHorizontalPager(
        modifier, Modifier.padding(vertical = 8.dp).fillMaxWidth(), PaddingValues(horizontal = 72.dp), pages,
        Dp(0f), FieldSelector.pathSelector, FieldSelector.imageSelector, PagerPageContent(onPageClick) as CoverPageContent,
    )
