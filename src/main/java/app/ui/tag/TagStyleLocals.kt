/*
 * Composition local that defaults to a new BadgeStyle() wherever no provider supplies one.
 */
package app.ui.tag

import androidx.compose.runtime.compositionLocalOf

object TagStyleLocals {
    val TagStyleLocal = compositionLocalOf {
        BadgeStyle()
    }
}
