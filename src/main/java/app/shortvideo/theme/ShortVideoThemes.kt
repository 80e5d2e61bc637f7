/*
 * Keeps the uploader themes: a default with black border colours, exposed through a composition
 * local, and a white variant.
 */
package app.shortvideo.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.ui.component.BorderColors

object ShortVideoThemes {

  internal val defaultUploaderTheme = UploaderThemeData(BorderColors(SolidColor(Color.Black)))

  /**
   * A change to this local recomposes only the code that reads it.
   */
  val localUploaderTheme = compositionLocalOf { defaultUploaderTheme }

  private val whiteUploaderTheme = UploaderThemeData(BorderColors(SolidColor(Color.White)))
}
