/*
 * Package-wide logger from the NovaLogger delegate; RemoteRepository writes its debug output
 * through it.
 */
package app.remote

import com.evtanex.nova.core.logging.NovaLogger

internal val logger by NovaLogger()
