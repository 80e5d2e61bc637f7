/*
 * Draws a fixed heading text as a lazy grid item, using the current MaterialTheme h6 typography
 * and an 8dp inset from the start edge. The grid scope parameter is there only to match the item
 * content signature.
 */
package search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object RecommendedSearchTitle {
  @Composable
  public operator fun invoke(scope: LazyGridItemScope) {
    val titleStyle = MaterialTheme.typography.h6
    Text(
        modifier = Modifier.padding(start = 8.dp),
        text = "推荐搜索",
        style = titleStyle,
    )
  }
}
