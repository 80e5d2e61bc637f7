/*
 * Describes a button's look as one immutable value: title text, background, shape, optional
 * border, optional icon and icon size. Each has a default, so callers override only what differs.
 */
package app.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class ButtonStyle(
    val titleStyle: TextStyle = TextStyle(),
    val background: BackgroundSpec = BorderColors(SolidColor(Color.Gray)),
    val shape: Shape = RoundedCornerShape(4.dp),
    val border: BorderStyle? = null,
    val icon: Int? = null,
    val iconSize: Dp = 16.dp,
) {
    companion object {
        /**
         * Shared title style of white 14sp text at weight 400. The titleStyle parameter defaults
         * to a plain TextStyle instead, so callers must pass this value explicitly to use it.
         */
        val defaultTitleStyle = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
        )
    }
}

/** The corner size of the button's shape (ChapterItem rounds its background with it); square for other shapes. */
val ButtonStyle.radius: androidx.compose.foundation.shape.CornerSize
    get() = (shape as? androidx.compose.foundation.shape.CornerBasedShape)?.topStart ?: androidx.compose.foundation.shape.CornerSize(0.dp)
