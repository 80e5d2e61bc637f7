/*
 * Draws a fixed text label centred in the enclosing Box, in large bold white type.
 */
package shortvideo.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun BoxScope.TestBackgroundLabel() {
    // Size is in sp, so the text follows the user's font-size setting; W700 is the bold weight,
    // and no line limit is set.
    Text(
        text = "測試底圖",
        modifier = Modifier.align(Alignment.Center),
        style = TextStyle(
            color = Color.White,
            fontSize = 120.sp,
            fontWeight = FontWeight.W700
        )
    )
}
