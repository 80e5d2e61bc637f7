package app.dialog

import androidx.compose.runtime.Composable
import app.ui.component.DepositMessage
import app.wallet.ShowGameError

/** A view model's pending message (BaseViewModel.depositMessage), shown as the wallet pages show theirs. */
@Composable
fun MessageDialog(message: DepositMessage) = ShowGameError(message)
