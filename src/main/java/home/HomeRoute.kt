/*
 * An argument-free serializable route object for type-safe navigation.
 */
package home

import kotlinx.serialization.Serializable

@Serializable
data object HomeRoute
