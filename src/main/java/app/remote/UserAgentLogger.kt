/*
 * Package-level logger for the headers that ClientHeaderInterceptor sets on each request.
 */
package app.remote

import com.evtanex.nova.core.logging.NovaLogger

val userAgentLogger by NovaLogger()
