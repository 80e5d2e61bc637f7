/*
 * Renders one row of a short-video grid inside a lazy-list item. The index picks a precomputed
 * group of entries from rows. That group is laid out from the start edge and aligned to the top,
 * in a Row padded by the theme's content padding and under a start-aligned short-video text style.
 * The second invoke lets callers pass the item scope as an ordinary argument.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.LocalThemeData
import app.discover.navigation.NavGraphActions
import app.ui.component.ComicList

internal class RowItemComposable(
    private val rows: List<List<Any>>,
    private val modifier: Modifier,
    private val columnCount: Int,
    private val videos: ComicList,
    private val onSelect: NavGraphActions,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within rows; otherwise the lookup throws IndexOutOfBoundsException.
        val columns = rows[index]

        Row(
            modifier = modifier.padding(LocalThemeData.current.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ProvideCMSShortVideoStyle(TextAlign.Start) {
                // The Row's scope is passed on explicitly as rowScope. videos receives only this
                // row's entries, while comics receives the whole list together with the navigation
                // actions.
                ShortVideoColumns(
                    columnCount = columnCount,
                    videos = columns,
                    rowScope = this@Row,
                    comics = videos,
                    onVideoClick = onSelect,
                )
            }
        }
    }

    /** The row at [index] in [scope], called with the scope as an argument. */
    @Composable
    @JvmName("invokeIn")
    operator fun invoke(scope: LazyItemScope, index: Int) = scope.invoke(index)
}
