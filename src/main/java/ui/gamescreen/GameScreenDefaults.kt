package ui.gamescreen

/** The game screens' default theme, the one LocalGameScreenTheme gives without a provider. */
object GameScreenDefaults {
    val themeData = GameScreenThemeData()
}
