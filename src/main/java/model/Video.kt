package model

import app.model.ActorId
import app.model.UnlockState

/**
 * One long video as the player reads it: its paths on the full and preview hosts, its tags, its
 * actors and producer (which fill the lists under the player) and how it is unlocked.
 */
data class Video(
    val id: String,
    val title: String,
    val fullPath: String,
    val previewPath: String,
    val unlockState: UnlockState,
    val tags: List<String>,
    val actors: List<ActorId>,
    val producerId: String?,
)
