package app.game

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.gamescreen.LocalGameScreenTheme

/** The game lobby's scroll-to-top button, in the lobby theme's colours; [onClick] scrolls back up. */
@Composable
fun FloatingButton(modifier: Modifier?, onClick: () -> Any?) {
    val theme = LocalGameScreenTheme.current
    FloatingActionButton({ onClick() }, modifier ?: Modifier, backgroundColor = theme.scrollToTopBgColor, contentColor = theme.scrollToTopFgColor) {
        Icon(Icons.Filled.KeyboardArrowUp, null)
    }
}
