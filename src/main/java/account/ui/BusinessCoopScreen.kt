/*
 * Sets up the business-cooperation screens and tiles, all styled from LocalBusinessCoopTheme.
 * BusinessCoopScreen picks the status-bar icon shade, paints the theme background and puts the
 * caller's content in a full-size column. DefaultTile wraps one Cooperation in a bordered,
 * transparent surface.
 */
package account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.LocalBusinessCoopTheme
import app.theme3.LocalThemeMode as LocalThemeSetting
import app.theme3.SystemBarColors
import app.ui.component.ScreenBackgroundContainer
import app.theme3.isLight as useDarkIcons
import app.video.ui.DispatchLambda
import cooperation.Cooperation2 as Cooperation

@Composable
fun BusinessCoopScreen(
    content: @Composable ColumnScope.() -> Unit,
) {

    val businessCoopScreenTheme = LocalBusinessCoopTheme.current
    val themeSetting = LocalThemeSetting.current

    // 主題未指定時依主題設定決定狀態列圖示
    val darkStatusIcons = businessCoopScreenTheme.darkStatusIcons ?: useDarkIcons(themeSetting)

    // SystemBarColors takes the inverse flag, so when darkStatusIcons is true it gets lightIcons =
    // false.
    SystemBarColors(
        lightIcons = !darkStatusIcons,
    ) {

        ScreenBackgroundContainer(businessCoopScreenTheme.background) { Column(
            modifier = Modifier
                .fillMaxSize()
        ) { content() } }
    }


}

@Composable
fun DefaultTile(coop: Cooperation) {
    val businessCoopScreenTheme = LocalBusinessCoopTheme.current
    // A null border colour becomes transparent, so the 1dp border is still drawn but can't be
    // seen.
    val borderColor = businessCoopScreenTheme.boarderColor ?: Color.Transparent
    // The border and the surface use the same itemShape, so the outline follows the clipped
    // corners. The surface colour is transparent, so the screen background shows through behind
    // the tile body.
    Surface(
        modifier = Modifier.border(
            width = 1.dp,
            color = borderColor,
            shape = businessCoopScreenTheme.itemShape,
        ),
        shape = businessCoopScreenTheme.itemShape,
        color = Color.Transparent,
        elevation = businessCoopScreenTheme.elevation
    ) { DispatchLambda(1, businessCoopScreenTheme, coop)(currentComposer, 0) }
}
