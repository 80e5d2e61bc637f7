/*
 * An argument-free serializable route object for type-safe navigation.
 */
package gameplay

import kotlinx.serialization.Serializable

@Serializable
data object GameRecordRoute
