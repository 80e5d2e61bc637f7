package logging

import org.slf4j.Logger

/** Logging helpers shared by the services. */
object LogSupport {
    /** Logs a failure: the message followed by the error's detail (which may be null). */
    fun logFailure(message: String, detail: String?, logger: Logger) {
        logger.error(message + detail)
    }
}
