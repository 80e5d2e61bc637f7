/*
 * Describes an uploader block's look: background border colours, light-grey text styles, a larger
 * white name style and optional placeholder image resources.
 */
package app.shortvideo.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.component.BorderColors

/**
 * Only background lacks a default, so callers must choose it, as the black and white themes do.
 */
data class UploaderThemeData(
  val background: BorderColors,
  val emphasisTextStyle: TextStyle = TextStyle(
    color = Color(0xffececec),
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
  ),
  val bodyTextStyle: TextStyle = TextStyle(
    color = Color(0xffececec),
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
  ),
  val uploaderNameStyle: TextStyle = TextStyle(
    color = Color.White,
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold
  ),
  val avatarPlaceholder: Int? = null,
  val coverPlaceholder: Int? = null,
)
