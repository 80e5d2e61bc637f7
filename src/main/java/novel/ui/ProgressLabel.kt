/*
 * Draws a page counter such as 3/120 in black text on a mostly opaque white pill with rounded
 * corners.
 */
package novel.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ProgressLabel(private val totalPages: Int, private val currentPage: MutableFloatState) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // toInt truncates, so a fractional position of 3.7 with 120 pages shows 3/120. Reading
        // floatValue here makes the label recompose whenever the page changes.
        val pageText = "${currentPage.floatValue.toInt()}/$totalPages"

        // The background is drawn before the padding, so the pill also covers the 12 by 8 dp
        // spacing around the text.
        val modifier = Modifier
            .background(Color(0xCCFFFFFF), RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp)

        val textStyle = MaterialTheme.typography.body2.copy(
            color = Color.Black,
            fontWeight = FontWeight.W400
        )
        Text(
            text = pageText,
            modifier = modifier,
            style = textStyle,
        )
    }
}
