package image

/** Hears an image's failed load: the failure's message and the failure. */
interface ErrorLogger {
    fun logError(message: String, error: Throwable)
}
