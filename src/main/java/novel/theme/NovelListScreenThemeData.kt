/*
 * Holds list-screen theming: optional status-icon darkness and background, plus list padding
 * defaulting to 8.dp on every side.
 */
package novel.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.ui.component.BackgroundSpec

data class NovelListScreenThemeData(
    open val darkStatusIcons: Boolean? = null,
    open val background: BackgroundSpec? = null,
    open val listContentPadding: PaddingValues = PaddingValues(8.dp)
)
