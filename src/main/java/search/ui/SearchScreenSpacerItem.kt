/*
 * Places the search history block as a full-width lazy grid item, with 8dp of horizontal padding
 * and 32dp of space below it.
 */
package search.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object SearchScreenSpacerItem {
  @Composable
  public operator fun invoke(scope: LazyGridItemScope) {
    SearchHistory(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(bottom = 32.dp)
            .fillMaxWidth(),
    )
  }
}
