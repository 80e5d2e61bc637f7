package app.novel.net

import androidx.compose.runtime.Composable
import app.theme3.SystemBarColors

/** Content under the system bars, whose icons are dark when [darkIcons]. */
@Composable
fun SearchBar(darkIcons: Boolean, content: @Composable () -> Unit) {
    SystemBarColors(lightIcons = !darkIcons) { content() }
}
