package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Readers outside any provider get a CMSScreenThemeData with every default.
 */
val localThemeData: ProvidableCompositionLocal<CMSScreenThemeData> =
    compositionLocalOf { CMSScreenThemeData() }
