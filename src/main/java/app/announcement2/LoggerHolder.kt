/*
 * Holds one NovaLogger instance for the whole process, created when first accessed.
 */
package app.announcement2

import com.evtanex.nova.core.logging.NovaLogger

object LoggerHolder {
    val logger: NovaLogger = NovaLogger()
}
