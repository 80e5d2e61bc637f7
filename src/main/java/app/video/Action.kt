/*
 * An immutable record of one player event, holding an id, the event type and a timestamp.
 */
package app.video

data class Action(
    val id: String,
    val type: PlayerEvent,
    val timestamp: Long,
)
