package app.common

import app.model.ApiErrorException

/** The service's own error notice (ApiErrorException) behind [error], itself or one of its causes; null when none. */
fun asApiError(error: Throwable): ApiErrorException? =
    generateSequence(error) { it.cause }.filterIsInstance<ApiErrorException>().firstOrNull()
