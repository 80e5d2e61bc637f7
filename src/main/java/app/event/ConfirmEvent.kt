/*
 * A stateless confirm event with no fields, which kotlinx serialization can encode.
 */
package app.event

import kotlinx.serialization.Serializable

@Serializable
data object ConfirmEvent
