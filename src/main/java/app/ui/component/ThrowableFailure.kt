/*
 * A failure message holding any Throwable and the retry callback.
 */
package app.ui.component

class ThrowableFailure(
    val cause: Throwable,
    val onRetry : () -> Unit,
) : DepositMessage()
