/*
 * Debug screen that shows a full-size horizontal pager on a white box, with a text overlay pinned
 * to the bottom that prints the pager's position state. ReturnTenLambda supplies the page count.
 * For each page, CmsPageContentLambda is built from the colour list and the same pager state, then
 * called with the pager scope and the page index. The overlay reads currentPage, targetPage,
 * settledPage and currentPageOffsetFraction from that shared state, so it recomposes as the pages
 * move.
 */
package app.channel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object PagerDebugLambda {
    @Composable
    operator fun invoke() {
        val colors = listOf(Color.Blue, Color.Green, Color.Red, Color.Cyan, Color.Magenta)
        val textStyle = MaterialTheme.typography.caption.copy(color = Color.White)

        // pageCount takes a lambda, so the pager asks ReturnTenLambda for the count when it needs
        // it instead of holding a fixed number.
        val state = rememberPagerState(pageCount = ReturnTenLambda)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White), contentAlignment = Alignment.TopStart,
        ) {
            // The 16dp horizontal content padding lets neighbouring pages show at the edges, and
            // pageSpacing keeps a 16dp gap between pages.
            HorizontalPager(
                state = state,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 16.dp,
            ) { page ->
                CmsPageContentLambda(
                    colors = colors,
                    pagerState = state
                )(this, page)
            }

            // Overlay with the pager's state values, pinned to the bottom
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "currentPage: " + state.currentPage,
                    style = textStyle,
                    modifier = Modifier.padding(top = 8.dp)
                )
                Text(
                    text = "targetPage: " + state.targetPage,
                    style = textStyle,
                    modifier = Modifier.padding(top = 8.dp)
                )
                Text(
                    text = "settledPage: " + state.settledPage,
                    style = textStyle,
                    modifier = Modifier.padding(top = 8.dp)
                )
                // This fraction is the current page's signed offset from its snapped position, so
                // it changes continuously during a drag while the page indices change in whole
                // steps.
                Text(
                    text = "currentPageOffsetFraction: " + state.currentPageOffsetFraction,
                    style = textStyle,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}
