/*
 * Keyboard-action handler that ignores its scope and moves focus from the current field to the
 * next focusable one.
 */
package app.wallet

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class MoveFocusNextLambda(
    
    val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
