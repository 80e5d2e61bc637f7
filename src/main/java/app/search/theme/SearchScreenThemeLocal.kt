package app.search.theme

import androidx.compose.runtime.compositionLocalOf

/**
 * Reads outside any provider get the all-default theme; providing a new value recomposes readers.
 */
val LocalSearchScreenTheme = compositionLocalOf { SearchScreenThemeData() }
