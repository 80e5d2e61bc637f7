package app.ui.component

import app.model.ApiErrorException

/** The service's error notice shown as its message. */
fun ApiErrorFailure(error: ApiErrorException): DepositMessage = MessageState(error.localizedMessage ?: "")
