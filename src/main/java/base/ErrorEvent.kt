package base

/** A failure for the screen to show; retry, when given, runs the failed work again. */
class ErrorEvent(val error: Any?, val retry: (() -> Any?)? = null)
