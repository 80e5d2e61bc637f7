/*
 * Exposes one shared logger for this package under Logs.logger.
 */
package app.announcement2

import com.evtanex.nova.core.logging.NovaLogger

object Logs {
    val logger by NovaLogger()
}
