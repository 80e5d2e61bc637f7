package logutil

import org.slf4j.Logger

object LogUtil {
    /** Logs a failure as the prefix, the error's detail (which may be null) and the suffix, joined. */
    fun concatAndLog(prefix: String, detail: String?, suffix: String, logger: Logger) {
        logger.error(prefix + detail + suffix)
    }
}
