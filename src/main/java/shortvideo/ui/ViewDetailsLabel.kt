/*
 * Draws a small white caption label inside a Box; with no align modifier it takes the Box's
 * default top-start position.
 */
package shortvideo.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BoxScope.ViewDetailsLabel() {
    Text(
        text = "查看詳情",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.caption.copy(
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.W400
        )
    )
}
