/*
 * Draws the balance-conversion screen in one full-size Box. It shows a centered spinner while
 * showSpinner is set and the conversion content otherwise, then layers the overlay and any deposit
 * message from the view model on top.
 */
package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import widget.ProgressView
import account.ui.DevelopFeatureShowFatalError

class BalanceConvertContent(
    private val viewModel: TransferViewModel,
    private val showSpinner: Boolean,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (showSpinner) {
                Box(modifier = Modifier.fillMaxSize()) {
                    ProgressView(
                        Modifier.align(Alignment.Center)
                    )
                }
            } else {
                convertContent(paddingValues)
            }
            // Composed after the spinner/content branch, so it sits above whichever one is showing
            // and appears in both states.
            convertOverlay(
                Modifier.align(Alignment.Center)
            )
            // Shown only while depositMessage holds a non-null value. Reading the state here makes
            // the screen recompose when it changes.
            viewModel.depositMessage.value?.let { DevelopFeatureShowFatalError(it) }
        }
    }
}
