package ui.gamescreen

import androidx.compose.runtime.staticCompositionLocalOf

/** The game and wallet screens' theme; [GameScreenThemeData]'s defaults unless a screen provides another. */
val LocalGameScreenTheme = staticCompositionLocalOf { GameScreenThemeData() }

/** This theme as the game screens' provided theme (what a container provides around its content). */
val GameScreenThemeData.themeSpec get() = LocalGameScreenTheme provides this
