package app.theme3

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.theme.tabStyle

/** The current tab theme (DefaultTabThemeLambda reads its styles); without a provider, the app's [tabStyle]. */
val LocalAppColors = staticCompositionLocalOf { tabStyle }
