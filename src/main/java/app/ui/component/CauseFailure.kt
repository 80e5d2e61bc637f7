/*
 * A failure message holding a NetworkException and the retry callback.
 */
package app.ui.component

import app.model.NetworkException

class CauseFailure(
    val cause: NetworkException,
    val onRetry : () -> Unit
) : DepositMessage()
