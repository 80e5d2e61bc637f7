package app.theme2

/** The account screen theme's defaults (AppTheme.defaultTheme) under the names the app theme reads them by. */
object DefaultAccountTheme {
    val headerBackground get() = AppTheme.defaultTheme.headBackground
    val contentBackground get() = AppTheme.defaultTheme.headHalfBackground
    val buttonStyle get() = AppTheme.defaultTheme.moreServiceIconTint
}
