/*
 * Holds an actor's id, display name and a flow of avatar paths.
 */
package app.video

import kotlinx.coroutines.flow.Flow

internal data class ActorModel(
    val id: String,
    val absoluteAvatarPath: Flow<String>,
    val name: String,
)
