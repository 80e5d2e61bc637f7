/*
 * Package-level logger, obtained through a NovaLogger delegate, for FeatureHeaderInterceptor's
 * debug lines.
 */
package app.remote

import com.evtanex.nova.core.logging.NovaLogger

val featureHeaderLogger by NovaLogger()
