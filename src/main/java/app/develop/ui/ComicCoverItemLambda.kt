/*
 * Supplies a lazy-list item lambda that draws a 108dp-wide ComicCover with no click handler,
 * ignoring the Int index it receives.
 */
package app.develop.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import comic.ComicCover

val ComicCoverItemLambda: @Composable LazyItemScope.(Int) -> Unit = {
    ComicCover(
        modifier = Modifier.width(108.dp),
        onClick = null,
        content = comicCoverContent
    )
}
