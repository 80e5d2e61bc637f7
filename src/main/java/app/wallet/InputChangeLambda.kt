/*
 * Handles text changes by writing the text into the withdraw view model's amountText. Once the
 * length reaches the theme's passwordCount, focus moves to the next field.
 */
package app.wallet

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import ui.gamescreen.GameScreenThemeData

class InputChangeLambda(
    
    val viewModel: WithdrawViewModel,
    val rules: GameScreenThemeData,
    val focusManager: FocusManager
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        viewModel.amountText.value = text
        // Jump to the next field once the input is complete
        if (text.length >= rules.passwordCount) {
            focusManager.moveFocus(FocusDirection.Next)
        }
    }
}
