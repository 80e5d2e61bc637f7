/*
 * Gives composables the CMS theme; without a provider they read a default CMSScreenThemeData.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object CmsThemeLocals {
    @JvmField
    val localThemeData: ProvidableCompositionLocal<CMSScreenThemeData> =
        compositionLocalOf { CMSScreenThemeData() }
}
