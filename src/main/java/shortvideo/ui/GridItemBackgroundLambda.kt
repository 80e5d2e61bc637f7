/*
 * Supplies the content of one lazy grid item: an uploader header across the full width on a dark
 * background.
 */
package shortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object GridItemBackgroundLambda {
  /**
   * fillMaxWidth comes before background, so the rounded fill covers the whole item width and only
   * the lower corners stay square.
   */
  @Composable
  operator fun invoke(itemScope: LazyGridItemScope) {
      // Header item with only the top corners rounded
      UploaderHeader(
          Modifier.fillMaxWidth()
              .background(Color(0xFF161824), RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)))
  }
}
