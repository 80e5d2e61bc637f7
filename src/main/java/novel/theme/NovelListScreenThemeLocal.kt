package novel.theme

import androidx.compose.runtime.compositionLocalOf

/** The novel list screen's theme; without a provider, [NovelListScreenThemeData]'s defaults. */
val LocalNovelListScreenTheme = compositionLocalOf(defaultFactory = NovelListScreenThemeFactory)
