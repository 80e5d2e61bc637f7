package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import app.ui.component.BaseViewModel
import app.ui.component.DepositMessage
import app.ui.component.RetryableError
import app.ui.component.ToastError
import base.ErrorEvent

/**
 * The view model's pending failure (BaseViewModel.event) as the wallet pages show it: one with a
 * retry is a RetryableError (retrying clears it first), one without is a ToastError, shown once:
 * the event is cleared after the composition that shows it. Null when no failure is pending.
 */
val BaseViewModel.depositMessage: State<DepositMessage?>
    @Composable get() {
        val pending = event.collectAsState().value as? ErrorEvent
        val error = pending?.error as? Throwable
        val retry = pending?.retry
        if (error != null && retry == null) LaunchedEffect(pending) { event.value = null }
        return rememberUpdatedState(
            when {
                error == null -> null
                retry != null -> RetryableError(error) { event.value = null; retry() }
                else -> ToastError(error)
            }
        )
    }

/** Whether a job of the page runs (BaseViewModel.loading is set); the loading dialog shows meanwhile. */
val BaseViewModel.showLoadingDialog: State<Boolean>
    @Composable get() = rememberUpdatedState(loading.collectAsState().value != null)
