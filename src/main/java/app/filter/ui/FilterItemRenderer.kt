/*
 * Returns a lambda over lazy-list indices that reads the element at each index and casts it to the
 * type its branch's composable needs.
 */
package app.filter.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.content.ItemConfig
import app.develop.ui.ListTile
import app.model.ListItemContentLambda
import app.ui.component.PageTitleBar

// Lazy list item content: type 0 shows strings as white captions, 1 shows list tiles, any other type shows title bars.
internal fun <T> FilterItemRenderer(
    items: List<T>,
    type: Int
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    when (type) {
        // The caller must pass a List of String for type 0, or the cast fails with
        // ClassCastException when the item composes.
        0 -> {
            Text(
                text = items[index] as String,
                modifier = Modifier.padding(4.dp),
                style = MaterialTheme.typography.caption.copy(
                    color = Color.White
                )
            )
        }

        1 -> {
            ListTile(
                item = items[index] as ItemConfig,
            )
        }

        else -> {
            // Every type other than 0 and 1 expects ListItemContentLambda elements, and the title
            // text is whatever b() returns.
            PageTitleBar(
                text = (items[index] as ListItemContentLambda).b()
            )
        }
    }
}
