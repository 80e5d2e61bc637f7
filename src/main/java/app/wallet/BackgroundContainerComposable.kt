/*
 * Draws the app top bar as a BoxScope extension, tinted with the content color of the current app
 * bar theme.
 */
package app.wallet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.AppTopBar
import app.theme3.AppBarThemeLocal

@Composable
fun BoxScope.BackgroundContainerComposable() {
    val contentColor = AppBarThemeLocal.current.contentColor

    AppTopBar(
        modifier = Modifier
            .statusBarsPadding()
            .padding(8.dp),
        title = "\u68cb\u724c\u6e38\u620f",
        color = contentColor
    )
}
