package util

import org.slf4j.Logger

object ComposeCache {
    /** Logs the prefix, the message ("null" when there is none) and the suffix, joined, as an error. */
    fun logConcat(prefix: String, message: String?, suffix: String, logger: Logger) {
        logger.error(prefix + message + suffix)
    }

    /** Logs the message followed by the error's message ("null" when there is none) as an error. */
    fun logError(message: String, errorMessage: String?, logger: Logger) = logConcat(message, errorMessage, "", logger)
}
