/*
 * Styles the my-videos screen: its status bar icon mode, background, text styles for selected and
 * unselected tabs, and list content padding, which defaults to 8 dp on every side.
 */
package app.theme2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.component.BackgroundSpec

data class MyVideosScreenThemeData(
    val darkStatusBarIcon: Boolean? = null,
    val background: BackgroundSpec? = null,
    val tabSelectedForegroundStyle: TextStyle? = null,
    val tabUnselectedForegroundStyle: TextStyle? = null,
    val listContentPadding: PaddingValues = PaddingValues(8.dp),
)
