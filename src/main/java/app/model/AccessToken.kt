/*
 * Holds an access token string with the instant it expires.
 */
package app.model

import org.joda.time.Instant

data class AccessToken(val token: String, val expiredAt: Instant)
