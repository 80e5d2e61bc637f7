package app.shortvideo.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.runtime.staticCompositionLocalOf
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
  val topAppBarBackground: BorderColors = BorderColors(SolidColor(Color.Transparent)),
  val videoCoverStyle: VideoCoverStyle? = null,
  val background: BackgroundSpec? = null,
  val listContentPadding: PaddingValues = PaddingValues(8.dp),
)

/** The short-video list screen's theme; the defaults when no screen provides one. */
val LocalShortVideoListScreenThemeData = staticCompositionLocalOf { ShortVideoListScreenThemeData() }
