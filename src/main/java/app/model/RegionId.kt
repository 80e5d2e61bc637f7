/*
 * Serializable inline wrapper that types a region's string identifier.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.nova.domain.entity.RegionId")
@JvmInline
value class RegionId(val value: String)
