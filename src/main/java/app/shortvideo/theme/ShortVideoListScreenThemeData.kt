package app.shortvideo.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.ui.component.BackgroundSpec
import app.ui.component.BorderColors
import app.video.ui.VideoCoverStyle

/**
 * The top bar defaults to a transparent solid brush and the list to 8.dp padding on all sides. The
 * nullable fields default to null.
 */
data class ShortVideoListScreenThemeData(
  val darkStatusBarIcon: Boolean? = null,
  val topAppBarBackground: BorderColors = BackgroundSpec.fromBrush(SolidColor(Color.Transparent)),
  val videoCoverStyle: VideoCoverStyle? = null,
  val background: BackgroundSpec? = null,
  val listContentPadding: PaddingValues = PaddingValues(8.dp),
)
