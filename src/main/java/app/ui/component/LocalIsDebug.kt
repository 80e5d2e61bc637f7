package app.ui.component

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether screens draw their debug overlays (a layout's template and item count). */
class DebugMode(val isDebug: Boolean) {
    /** The same switch, as the novel detail's debug panel reads it. */
    val showDebugInfo get() = isDebug
}

/** Nothing in the app provides a value, so the overlays stay off. */
val LocalIsDebug = staticCompositionLocalOf { DebugMode(false) }
