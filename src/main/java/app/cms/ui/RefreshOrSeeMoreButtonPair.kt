package app.cms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.ButtonStyleLocal
import app.ui.component.GradientButton
import app.ui.component.ButtonStyle
import app.theme.CmsThemeLocals

/**
 * Displays refresh and see more buttons in a row, with equal width distribution.
 * @param modifier The modifier to apply to the layout.
 * @param showRefresh Whether to show the refresh button.
 * @param showSeeMore Whether to show the see more button.
 * @param onRefresh Callback for refresh button click.
 * @param onSeeMore Callback for see more button click.
 */
internal class RefreshOrSeeMoreButtonPair(
    private val modifier: Modifier,
    private val showRefresh: Boolean,
    private val showSeeMore: Boolean,
    private val onRefresh: () -> Unit,
    private val onSeeMore: () -> Unit
) {
    /**
     * Extension on LazyItemScope, so this can only be called from inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        val theme = CmsThemeLocals.localThemeData.current
        // Fixed 34dp height; both buttons fill it via fillMaxHeight, with an 8dp gap between them
        // when both are shown.
        Row(
            modifier = modifier
                .padding(theme.contentPadding)
                .height(34.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each button takes weight 1f, so with both shown they split the width equally, and a
            // lone button spans the whole row.
            if (showRefresh) {
                val refreshModifier = Modifier.weight(1f).fillMaxHeight()
                val baseStyle = ButtonStyleLocal.current
                // When paired, refresh uses the theme's refresh style or falls back to the
                // negative base style. When alone, it takes the same style as see more.
                val intermediate = if (showSeeMore) {
                    theme.refreshButtonStyle ?: baseStyle.negative
                } else {
                    ButtonStyleDefaults.getMoreButtonStyle()
                }
                // 99dp is more than half the 34dp height, and the radius is clamped, so the ends
                // come out fully rounded.
                val style = intermediate.copy(shape = RoundedCornerShape(99.dp))
                GradientButton(
                    modifier = refreshModifier,
                    title = "換一批",
                    style = style,
                    onClick = onRefresh
                )
            }
            if (showSeeMore) {
                val buttonModifier = Modifier.weight(1f).fillMaxHeight()
                val usedStyle = ButtonStyleDefaults.getMoreButtonStyle()
                val defaultTitleStyle = ButtonStyle.defaultTitleStyle
                GradientButton(
                    modifier = buttonModifier,
                    title = "查看更多",
                    style = usedStyle,
                    onClick = onSeeMore
                )
            }
        }
    }
}
