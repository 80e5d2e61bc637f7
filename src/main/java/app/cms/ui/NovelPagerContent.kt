/*
 * Shows novels as a looping horizontal pager over a backdrop of the settled novel's cover. When a
 * cover is set, it is drawn first at 0.8 alpha. A fixed-colour box is drawn over it, then the
 * pager, and both backdrop layers use the theme's section background shape. A launched collector
 * watches the settled page, folds it onto the novel count and writes that novel's cover into
 * shared state, which recomposes the backdrop.
 */
package app.cms.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.actions.NovelInfo
import app.discover.navigation.NavGraphActions
import app.prefs.TagMapper
import app.smile.AvatarImage
import app.theme.CmsThemeLocals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class NovelPagerContent(
    private val novels: List<Any>,
    private val title: String,
    private val onMore: NavGraphActions?,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val themeData = CmsThemeLocals.localThemeData.current
        // Starts null, so no backdrop image is drawn until the collector sets a cover.
        val currentCover = remember { mutableStateOf<Uri?>(null) }

        if (currentCover.value != null) {
            AvatarImage(
                model = currentCover.value,
                contentScale = ContentScale.Crop,
                modifier = with(scope) { Modifier.matchParentSize() }
                    .alpha(0.8f)
                    .clip(themeData.sectionBackgroundShape),
            )
        }

        Box(
            modifier = with(scope) { Modifier.matchParentSize() }
                .background(
                    color = Color(0xB2121317),
                    shape = themeData.sectionBackgroundShape,
                ),
        )

        val items = TagMapper.mapTags(novels)
        val actualCount = items.size
        // Start far from the first page so the pager can be scrolled both ways
        val midPage = actualCount * 100

        val pagerState = rememberPagerState(
            initialPage = midPage,
            pageCount = { Int.MAX_VALUE },
        )

        // Each side is padded by 20% of the width so neighbouring pages show; at 360.dp that is
        // 72.dp per side, leaving 216.dp for the centred page.
        val horizontalPadding = remember(scope.maxWidth) { scope.maxWidth * 0.2f }

        // Keyed only on pagerState, so the collector starts once and keeps running for that state
        // across recompositions.
        LaunchedEffect(pagerState, PagerSnapshotCollector(pagerState, actualCount, novels, currentCover))

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
        ) { page ->
            PagerNovelItem(page, midPage, actualCount, items, pagerState, title, onMore)
        }
    }
}

/**
 * The backdrop's collector: each page the pager settles on (folded onto the [count] novels) makes
 * [currentCover] that novel's cover, a NovelInfo's cover URL (ChapterInfo holds none).
 */
private fun PagerSnapshotCollector(pagerState: PagerState, count: Int, novels: List<Any>, currentCover: MutableState<Uri?>): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { pagerState.settledPage }.distinctUntilChanged().collect { page ->
        currentCover.value = (novels[page.mod(count)] as? NovelInfo)?.coverUrl?.invoke()?.let(Uri::parse)
    }
}
