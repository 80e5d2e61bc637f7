package ui.gamescreen

import androidx.compose.runtime.staticCompositionLocalOf

/** The game and wallet screens' theme; [GameScreenThemeData]'s defaults unless a screen provides another. */
val LocalGameScreenTheme = staticCompositionLocalOf { GameScreenThemeData() }
