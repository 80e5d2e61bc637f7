/*
 * Draws one pager page as a full-size box filled with a color chosen by page index, with a large
 * white "Page: n" label at the start edge, centered vertically. The box's graphics layer runs a
 * PageTransformLambda in mode 0. It is remembered by pagerState and page, so one transform
 * instance serves the page until either key changes.
 */
package app.channel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

// Test pager page: a full-size colored page labelled with its index.
class CmsPageContentLambda(
    val colors: List<Color>,
    val pagerState: PagerState,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        scope.run {
            // The palette wraps by modulo: with three colors, page 4 uses colors[1]. colors must
            // be non-empty, because the modulo divides by its size.
            Box(
                modifier = Modifier
                    .graphicsLayer(remember(pagerState, page) { PageTransformLambda(pagerState, page, 0) })
                    .fillMaxSize()
                    .background(colors[page % colors.size]),
                contentAlignment = Alignment.TopStart,
            ) {
                androidx.compose.foundation.layout.Column(
                                    modifier = Modifier.align(Alignment.CenterStart),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Text(text = "Page: $page"
                                        , style = MaterialTheme.typography.h3.copy(color = Color.White))
                                }
            }
        }
    }
}
