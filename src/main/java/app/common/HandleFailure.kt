package app.common

import androidx.compose.runtime.Composable
import account.ui.DevelopFeatureShowFatalError
import app.ui.component.DepositMessage

/** A failed load of a list, shown the way the app shows its failures. */
@Composable
fun HandleFailure(failure: DepositMessage) {
    DevelopFeatureShowFatalError(failure)
}
