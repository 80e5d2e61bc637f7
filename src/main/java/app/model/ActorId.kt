/*
 * An actor's id: a serializable inline wrapper around its string.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ActorId(
    val value: String,
) {
    /**
     * Gives the bare id, so string templates print it unwrapped.
     */
    override fun toString(): String {
        return value;
    }

}
