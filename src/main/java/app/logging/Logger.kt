package app.logging

/** Log lines joined from parts. */
object Logger {
    /** Warns with the prefix followed by the detail (which may be null). */
    fun w(prefix: String, detail: String?, logger: org.slf4j.Logger) {
        logger.warn(prefix + detail)
    }
}
