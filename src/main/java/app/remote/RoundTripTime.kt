/*
 * Pairs one request's measured duration with its encoded URL path.
 */
package app.remote

import kotlin.time.Duration

data class RoundTripTime(val duration: Duration, val path: String)
