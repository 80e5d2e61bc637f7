package app.search.theme

import androidx.compose.runtime.compositionLocalOf

/**
 * Reads outside any provider get the all-default theme; providing a new value recomposes readers.
 */
val LocalSearchScreenTheme = compositionLocalOf { SearchScreenThemeData() }

/** darkStatusBarIcon under the name the search screen reads: dark status-bar icons, or null to follow the theme mode. */
val SearchScreenThemeData.isDarkStatusBarIcon: Boolean? get() = darkStatusBarIcon
