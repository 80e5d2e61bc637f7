package discover.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The discover screen's theme; without a provider, the defaults of [DiscoverThemeData]. */
val LocalDiscoverTheme = staticCompositionLocalOf(DefaultThemeDataFactory)
