/*
 * Inline wrapper around a String game id that kotlinx.serialization writes as the bare string.
 */
package app.home.data

import kotlin.jvm.JvmInline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@SerialName("com.example.nova.feature.game.domain.entity.GameId")
value class GameId(val packedValue: String) {

    /**
     * Returns the raw id, so string templates print the id itself instead of a wrapper.
     */
    override fun toString(): String = packedValue
}
