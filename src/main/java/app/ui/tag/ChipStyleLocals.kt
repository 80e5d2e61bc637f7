/*
 * Holds a composition local whose default TagStyle is built lazily for any composable that reads
 * it with no provider above it.
 */
package app.ui.tag

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.component.BorderColors
import app.ui.component.ButtonStyle

object ChipStyleLocals {
    val ChipStyleLocal = compositionLocalOf {
        // Every constructor parameter without a default is given here, with tagLimit and tagIcon
        // set to 0; spacing is widened from the 4.dp defaults to 6.dp, and the vip and coin
        // buttons share one solid background and the same 4.dp corner shape as the tags.
        TagStyle(
            tagPaddings = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
            textStyle = TextStyle(Color.Yellow, 12.sp),
            horizontalSpacing = 6.dp,
            verticalSpacing = 6.dp,
            tagShape = RoundedCornerShape(4.dp),
            tagLimit = 0,
            tagIcon = 0,
            vipButtonStyle = ButtonStyle(
                background = BorderColors(SolidColor(Color(0xFFFFD700))),
                shape = RoundedCornerShape(4.dp)
            ),
            coinButtonStyle = ButtonStyle(
                background = BorderColors(SolidColor(Color(0xFFFFD700))),
                shape = RoundedCornerShape(4.dp)
            )
        )
    }
}
