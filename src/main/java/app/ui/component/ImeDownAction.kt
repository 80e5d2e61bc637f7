/*
 * Builds a keyboard action handler that moves focus down to the nearest focusable element in that
 * direction.
 */
package app.ui.component

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

fun ImeDownAction(focusManager: FocusManager): KeyboardActionScope.() -> Unit {
    return {
        focusManager.moveFocus(FocusDirection.Down)
    }
}
