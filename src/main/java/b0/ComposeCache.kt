package b0

import org.slf4j.Logger

object ComposeCache {
    /** Logs the prefix joined with the message as an error. */
    fun logJoinedMessage(prefix: String, message: String?, logger: Logger) {
        logger.error(prefix + message)
    }
}
