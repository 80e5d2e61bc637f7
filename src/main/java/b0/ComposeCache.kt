package b0

import org.slf4j.Logger

object ComposeCache {
    /** Logs the prefix joined with the message as an error. */
    fun logJoinedMessage(prefix: String, message: String?, logger: Logger) {
        logger.error(prefix + message)
    }

    /** The message text followed by the detail, "null" when there is none. */
    fun joinMessage(message: String, detail: String?): String = message + detail
}
