package app.ui.component

/** What a screen shows for a message or a failure. */
sealed class DepositMessage

/** A plain [message]. */
class MessageState(val message: String) : DepositMessage()

/** A failure shown full size, with a retry. */
class RetryableError(val cause: Throwable, val onRetry: () -> Unit) : DepositMessage()

/** A failure shown as a toast. */
class ToastError(val cause: Throwable) : DepositMessage()

/** A failure shown in line with the content, with a retry. */
class InlineError(val cause: Throwable, val onRetry: () -> Unit) : DepositMessage()
