package app.model

/** The outcome of one hotline speed test: OkResult or ErrorResult. */
sealed class PingResult
