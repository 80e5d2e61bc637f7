package app.shortvideo.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import app.ui.component.BackgroundSpec
import app.ui.component.BorderColors
import app.video.ui.VideoCoverStyle

/**
 * The top bar defaults to a transparent solid brush and the list to 8.dp padding on all sides. The
 * nullable fields default to null. The rest lay out the list screen: its background, the spaces
 * above the title and below the list, the title, the list's padding and gaps, and the pull-refresh
 * indicator's colours.
 */
data class ShortVideoListScreenThemeData(
  val darkStatusBarIcon: Boolean? = null,
  val topAppBarBackground: BorderColors = BorderColors(SolidColor(Color.Transparent)),
  val videoCoverStyle: VideoCoverStyle? = null,
  val background: BackgroundSpec? = null,
  val listContentPadding: PaddingValues = PaddingValues(8.dp),
  val backgroundColor: Color = Color.White,
  val iconSpacerHeight: Dp = 8.dp,
  val titleStyle: TextStyle = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold),
  val contentPadding: PaddingValues = PaddingValues(0.dp),
  val horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
  val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
  val bottomSpacerHeight: Dp = 0.dp,
  val radioProgressBackgroundColor: Color = Color.White,
  val radioProgressIndicatorColor: Color = Color.Black,
)

/** The short-video list screen's theme; the defaults when no screen provides one. */
val LocalShortVideoListScreenThemeData = staticCompositionLocalOf { ShortVideoListScreenThemeData() }
