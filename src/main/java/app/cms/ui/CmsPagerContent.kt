/*
 * Draws a horizontal pager over a cover-image background inside a BoxWithConstraints scope. A
 * remembered cover Uri starts as null, and it is handed to a PageChangeCollector that
 * LaunchedEffect starts. Once the Uri holds a value, a cropped, translucent image fills the box
 * behind a dark scrim. The pager starts at a virtual page that is a whole multiple of the item
 * count. HorizontalPagerItem receives that start page, the size and the stable list to draw each
 * page.
 */
package app.cms.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import app.smile.AvatarImage
import app.theme.CmsThemeLocals
import util.rememberStableList

class CmsPagerContent(
    private val items: List<Any?>,
    private val onPageChanged: (Any?) -> Any?,
    private val modifier: Modifier,
    private val contentPadding: PaddingValues,
    private val spacing: Dp,
    private val onItemClick: (Any?) -> Any?,
    private val pageContent: CoverPageContent
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // This state is remembered across recompositions, and while it stays null only the scrim
        // below is drawn.
        val coverUri = remember { mutableStateOf<Uri?>(null) }
        val themeData = CmsThemeLocals.localThemeData.current

        if (coverUri.value != null) {
            AvatarImage(
                with(scope) { Modifier.matchParentSize() }
                    .alpha(0.8f)
                    .clip(themeData.sectionBackgroundShape),
                coverUri.value!!,
                contentScale = ContentScale.Companion.Crop
            )
        }

        // The scrim is drawn after the image, so it sits on top of it. Alpha 0xB2 is 178/255,
        // about 70% opacity, and it uses the same section shape as the image clip.
        Box(
            with(scope) { Modifier.matchParentSize() }
                .background(Color(0xB2121317), themeData.sectionBackgroundShape)
        )

        val comics = rememberStableList(items)
        val size = comics.size

        // Initial page lies many rounds of items into the virtual page range
        val virtualPage = size * 100
        // Starting at a whole multiple of size keeps page index mod size at 0. For example, 5
        // items give start page 500, and 500 mod 5 = 0. An empty list gives start page 0.
        val pagerState = rememberPagerState(
            initialPage = virtualPage,
            pageCount = MaxIntSupplier.First
        )

        // The effect is launched only when there are items. One of its keys is the result of
        // onPageChanged(items.first()), so that callback runs on every composition that reaches
        // this line. A changed result restarts the effect. The collector gets the raw items, while
        // the pager gets the stable copy.
        if (items.isNotEmpty()) {
            LaunchedEffect(
                pagerState,
                onPageChanged(items.first()),
                PageChangeCollector(pagerState, size, items, onItemClick, coverUri, null)
            )
        }

        // Align from the box scope centres the pager, and the caller's modifier is chained after
        // it.
        HorizontalPager(
            state = pagerState,
            modifier = with(scope) { Modifier.align(Alignment.Companion.Center) }
                .then(modifier),
            contentPadding = contentPadding,
            pageSpacing = spacing,
            pageContent = HorizontalPagerItem(virtualPage, size, comics, pageContent, pagerState)
        )
    }
}
