package container

import androidx.compose.runtime.Composable
import app.ui.theme.LeShiAppTheme

/** The activity's root container around [content]: the app theme (LeShiAppTheme, as the video activities take it), dark when [enabled]. */
@Composable
fun ScreenContainer(enabled: Boolean, content: @Composable () -> Unit) {
    LeShiAppTheme(darkMode = enabled, content = content)
}
