/*
 * An argument-free serializable route object for type-safe navigation.
 */
package member

import kotlinx.serialization.Serializable

@Serializable
data object MemberInfoRoute
