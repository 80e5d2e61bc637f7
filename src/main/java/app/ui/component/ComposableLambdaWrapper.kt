/*
 * Defers a composable call until invoke. The stored content is cast to the type its branch
 * expects, so content of the wrong type throws a ClassCastException when invoked.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import account.ui.SettingScreen
import app.wallet.debitDepositNameTextField
import toggle.ToggleContent

// count selects which composable is rendered with the stored content and flag
class ComposableLambdaWrapper(
    private val content: Any,
    private val flag: Boolean,
    private val count: Int
) {
    /**
     * The two-argument form sets count to 2, which falls to the else branch and renders the
     * deposit-name text field with the modifier as content.
     */
    constructor(modifier: Modifier, flag: Boolean) : this(modifier, flag, 2)

    @Composable
    operator fun invoke() {
        when (count) {
            0 -> ToggleContent(flag, content as Function1<String, Unit>)
            1 -> SettingScreen(flag, content as ComposableLambda)
            else -> debitDepositNameTextField(
                modifier = content as Modifier,
                enabled = flag
            )
        }
    }
}
