/*
 * Sets the short-video player's default look: text styles for the uploader name and description,
 * plus colours for the screen, bottom buttons, progress bar, tags, divider and icons, and optional
 * drawable resource ids.
 */
package app.shortvideo.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme3.AccentColors
import app.theme3.LightPalette
import androidx.compose.runtime.staticCompositionLocalOf
import com.evtanex.nova.R

/**
 * Nullable fields default to null except flyingHeartIcon, which points at a bundled drawable.
 * divider and likeIconTint turn palette values into colours by passing them to Color as raw ULong
 * values. Callers override single fields with copy and keep the rest.
 */
data class ShortVideoPlayerThemeData(
  val uploaderNameStyle: TextStyle = TextStyle(
    color = Color.White,
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold
  ),
  val descStyle: TextStyle = TextStyle(
    color = Color.White,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal
  ),
  val background: Color = Color(0xff121317),
  val bottomButtonBackground: Color = Color.Black,
  val bottomButtonForeground: Color = Color.White,
  val bottomButtonIconTint: Color? = null,
  val mediaProgressBarForegroundColor: Color = Color(0xfffa388d),
  val descriptionTextColor: Color = Color.White,
  val uploaderTextColor: Color = Color.White,
  val tagsForeground: Color = Color.White,
  val tagsBackground: Color = Color.Black.copy(alpha = 0.2f),
  val divider: Brush = SolidColor(Color(LightPalette.grayD2.toULong())),
  val favoriteIconTint: Color = Color(0xfff4b940),
  val likeIconTint: Color = Color(AccentColors.accentRed.toULong()),
  val heartIcon: Int? = null,
  val noNetwork: Int? = null,
  val flyingHeartIcon: Int? = R.drawable.feature_shortvideo_img_flying_heart
)

/** The short-video player's theme; the defaults when no screen provides one. */
val VideoColorsLocal = staticCompositionLocalOf { ShortVideoPlayerThemeData() }
