/*
 * Writes each line at debug level through this file's delegated logger.
 */
package app.announcement2

import com.evtanex.nova.core.logging.NovaLogger
import org.slf4j.Logger

private val lineLogger: Logger by NovaLogger()

fun logLine(line: String) {
    lineLogger.debug(line)
}
