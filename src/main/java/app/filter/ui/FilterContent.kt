/*
 * Lays out the filter screen as a column that fills its box: a full-width title bar on top and the
 * filter body below it. The click handler passed in becomes the body's video click action.
 * `onClose` goes to the top bar's back button.
 */
package app.filter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.zIndex
import app.calreria.ClickActionHandler
import app.theme3.ThemeModeHelper
import app.ui.ComposeCache
import app.ui.component.BackgroundContainer
import app.ui.component.BorderColors
import valsania.ValsaNia

@Composable
fun BoxScope.FilterContent(
    modifier: Modifier,
    content: ClickActionHandler,
    onClose: () -> Unit
) {
    // Fills the parent before handing the modifier to `ComposeCache.withInsets`, so that call
    // works on a full-size modifier.
    val surfaceModifier = ComposeCache.withInsets(modifier.fillMaxSize(), 0)

    Column(
        modifier = surfaceModifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Title bar background: the theme's own value, else plain white or black by theme mode
        val theme = ValsaNia.themeLocal.current
        val themeMode = ThemeModeHelper.LocalThemeMode.current
        val colors = theme.titleBarBackground ?: if (ThemeModeHelper.isLight(themeMode)) {
            BorderColors(SolidColor(Color.White))
        } else BorderColors(SolidColor(Color.Black))

        // `zIndex(999f)` draws the bar above its siblings in the column wherever they overlap.
        val topBarModifier = Modifier.fillMaxWidth()
            .zIndex(999f)

        BackgroundContainer(modifier = topBarModifier, background = colors) {
            FilterTopBar(onClose)
        }

        // `weight(1f)` gives the body all the height the bar leaves. Without it the body would
        // size to its own content.
        val bodyModifier = Modifier.fillMaxWidth()
            .weight(1f)

        // The body gets no ad config, so anything it shows from that config is absent on this
        // screen.
        FilterContentBody(modifier = bodyModifier, adConfig = null,
            onVideoClick = content, shareView =
                ScreenComposables.sectionLambda)
    }
}
