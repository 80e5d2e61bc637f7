package app.common

import app.model.ApiErrorException
import app.model.ValidationException

/** The service's own error notice (ApiErrorException) behind [error], itself or one of its causes; null when none. */
fun asApiError(error: Throwable): ApiErrorException? =
    generateSequence(error) { it.cause }.filterIsInstance<ApiErrorException>().firstOrNull()

/** The service's refusal of a request's values (ValidationException) behind [error], itself or one of its causes; null when none. */
fun asValidationError(error: Throwable): ValidationException? =
    generateSequence(error) { it.cause }.filterIsInstance<ValidationException>().firstOrNull()
