/*
 * Adds a fixed drop shadow behind the element: black at 35 percent alpha, 4.dp blur, offset 2.dp
 * right and 2.dp down, in the given shape.
 */
package app.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 為 Modifier 添加自定義陰影
 * @param shape 形狀定義
 */
fun Modifier.drawShadow(
    shape: RoundedCornerShape = RoundedCornerShape(0.dp)
): Modifier {
    // The default 0.dp corners give a plain rectangular shadow.
    return this.drawBehind(
        DrawShadowBehind(
            color = Color.Black,
            alpha = 0.35f,
            blurRadius = 4.dp,
            offsetX = 2.dp,
            offsetY = 2.dp,
            shape = shape
        )
    )
}
