/*
 * Lays out a list as a grid of equal-width cells. IndexedGridView builds one Row per line inside a
 * Column, gives every cell weight 1, and pads a short last row with empty weighted spacers. The
 * GridView overloads only fill in the spacing, 8dp by default, and pass on the caller's
 * composable, which receives each item with its index. colorItems is a fixed list of seven items.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val colorItems = listOf(
    GridItem("1", Color.Red),
    GridItem("2", Color.Blue),
    GridItem("3", Color.Green),
    GridItem("4", Color.Green),
    GridItem("5", Color.Green),
    GridItem("6", Color.Green),
    GridItem("7", Color.Green),
)

@Composable
fun GridView(
    modifier: Modifier,
    columns: Int,
    spacing: Dp,
    itemSpacing: Dp = 8.dp,
    items: List<*>,
    child: @Composable (BoxScope.(index: Int, item: Any?) -> Unit)
) {
    // Row spacing comes from the spacing argument
    IndexedGridView(
        modifier, columns, spacing, itemSpacing,
        items, child
    )
}

@Composable
fun IndexedGridView(
    modifier: Modifier,
    columns: Int,
    spacing: Dp,
    itemSpacing: Dp,
    items: List<*>,
    content: @Composable (BoxScope.(index: Int, item: Any?) -> Unit)
) {
    // Rounds up: 7 items in 3 columns give 7/3 = 2, plus 1 for the remainder, so 3 rows. Columns
    // must be positive, since zero makes the division throw. An empty list yields no rows.
    val rowCount =
        items.size / columns + if (items.size % columns > 0) 1 else 0
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (rowIndex in 0 until rowCount) {
            Row(
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                for (columnIndex in 0 until columns) {
                    // Row-major index. With 7 items in 3 columns, row 2 maps to indices 6, 7 and
                    // 8, and only index 6 exists.
                    val index = rowIndex * columns + columnIndex
                    if (index < items.size) {
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            content(index, items[index])
                        }
                    } else {
                        // Empty cell keeps the last row aligned with the others
                        Spacer(Modifier.weight(1f))
                    }

                    // Gaps go only between cells and between rows, never after the last one, so n
                    // columns get n - 1 horizontal gaps.
                    if (columnIndex < columns - 1) {
                        Spacer(Modifier.size(itemSpacing))
                    }
                }
            }
            if (rowIndex < rowCount - 1) {
                Spacer(Modifier.size(spacing))
            }
        }
    }
}

/** [IndexedGridView] with 8dp between rows and between cells; [content] draws each cell from its index and item. */
@Composable
fun GridView(modifier: Modifier, columns: Int, items: List<*>, content: @Composable (BoxScope.(index: Int, item: Any?) -> Unit)) {
    IndexedGridView(modifier, columns, 8.dp, 8.dp, items, content)
}
