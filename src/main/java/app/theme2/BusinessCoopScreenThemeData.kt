/*
 * Gives the styling values for the business cooperation screen, and each one has a default, so the
 * constructor can be called with no arguments.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.component.BackgroundSpec
import app.ui.component.ButtonStyle

/**
 * By default, items have 10 dp rounded corners and no elevation, and the button label is a fixed
 * literal rather than a string resource.
 */
data class BusinessCoopScreenThemeData(
    val darkStatusIcons: Boolean? = null,
    val background: BackgroundSpec? = null,
    val boarderColor: Color? = null,
    val listTileBackground: BackgroundSpec? = null,
    val itemShape: RoundedCornerShape = RoundedCornerShape(10.dp),
    val buttonText: String = "開始對話",
    val buttonStyle: ButtonStyle? = null,
    val bodyStyle: TextStyle? = null,
    val captionStyle: TextStyle? = null,
    val elevation: Dp = 0.dp,
) {
}
