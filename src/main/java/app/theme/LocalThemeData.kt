package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The CMS screen theme under the names the section items read it by. */
val LocalThemeData: ProvidableCompositionLocal<CMSScreenThemeData> get() = CmsThemeLocals.localThemeData
val LocalSpacing: ProvidableCompositionLocal<CMSScreenThemeData> get() = CmsThemeLocals.localThemeData
val LocalCMSScreenThemeData: ProvidableCompositionLocal<CMSScreenThemeData> get() = CmsThemeLocals.localThemeData
