/*
 * An argument-free serializable route object for type-safe navigation.
 */
package history

import kotlinx.serialization.Serializable

@Serializable
data object HistoryRoute
