/*
 * Draws a row of small round dots spaced 6 dp apart and lights the one for the pager's current
 * page. The mapping lets more pages share fewer dots: with { it % 3 } and pageCount 3, page 4
 * lights dot 1.
 */
package app.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One dot per page; the dot of the current page, as [pageIndexMapping] maps the pager's page, takes [selectedColor].
 */
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    pageIndexMapping: (Int) -> Int = { it },
    selectedColor: Color = Color.White,
    unselectedColor: Color = Color.White.copy(alpha = 0.5f)
) {
    // Read on each recomposition, so the lit dot follows the pager; a mapped index outside 0 until
    // pageCount lights no dot.
    val current = pageIndexMapping(pagerState.currentPage)
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // pageCount, not the pager's own page count, decides how many dots appear; zero draws an
        // empty row.
        repeat(pageCount) { index ->
            Box(
                Modifier
                    .size(6.dp)
                    .background(if (index == current) selectedColor else unselectedColor, CircleShape)
            )
        }
    }
}
