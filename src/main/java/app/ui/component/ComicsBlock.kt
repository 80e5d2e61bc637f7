/*
 * Draws a row that holds a tab strip, which takes the width the arrow leaves. Selection is held by
 * the caller: a tab tap only reports its index to onShowVideosChange.
 */
package app.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The ranking block's header: one tab per ranking, [showComics] selected, and when
 * [showMoreComics] holds, an arrow that opens the selected ranking's full list.
 */
@Composable
fun ComicsBlock(
    modifier: Modifier,
    books: List<String>,
    showComics: Int,
    onShowVideosChange: (Int) -> Unit,
    showMoreComics: Boolean,
    onItemClick: () -> Unit,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // When the list is empty, lastIndex is -1, and coerceIn(0, -1) would throw. This guard
        // keeps the tab row out of the empty case.
        if (books.isNotEmpty()) {
            // Clamping keeps the indicator in range. For example, with 3 titles and showComics 5,
            // the indicator sits on index 2.
            ScrollableTabRow(selectedTabIndex = showComics.coerceIn(0, books.lastIndex), modifier = Modifier.weight(1f)) {
                books.forEachIndexed { index, title ->
                    Tab(selected = index == showComics, onClick = { onShowVideosChange(index) }, text = { Text(title) })
                }
            }
        }
        if (showMoreComics) IconButton(onClick = onItemClick) { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) }
    }
}
