/*
 * Record pairing an id and player event type with a timestamp.
 */
package shortvideo.ui

import app.video.PlayerEvent as ActionType

data class Action(
    val id: String,
    val type: ActionType,
    val timestamp: Long
)
