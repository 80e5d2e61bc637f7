package app.style

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the app theme was asked for its dark mode; false without a provider. */
val LocalDarkMode = staticCompositionLocalOf { false }
