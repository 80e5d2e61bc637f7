/*
 * Serializable bundle of a GameId, a nullable tpCode, and type and orientation integers; the fixed
 * SerialName keeps its serialized name independent of this package.
 */
package app.home.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.nova.feature.game.domain.entity.GameArgument")
data class GameArgument(
    val id: GameId,
    val tpCode: String?,
    val type: Int,
    val orientation: Int
)
