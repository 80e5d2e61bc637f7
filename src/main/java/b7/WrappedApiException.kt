package b7

import app.model.ApiException

/** An ApiException of the backend, passed on as the checked failure of a use case. */
class WrappedApiException(val apiException: ApiException) : Exception(apiException.message, apiException)
