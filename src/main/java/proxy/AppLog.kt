/*
 * Provides the shared file-level logger for code in the proxy package.
 */
package proxy

import com.evtanex.nova.core.logging.NovaLogger

val logger by NovaLogger()
