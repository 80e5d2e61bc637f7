/*
 * A serializable route object with no arguments, for type-safe navigation.
 */
package appcenter

import kotlinx.serialization.Serializable

@Serializable
data object AppCenterDetailRoute
