package app.video

import re.i_2

/**
 * Equality, hashing and copy cover all three fields, including absoluteAvatarPath.
 */
internal data class ActorModel(
    val id: String,
    val absoluteAvatarPath: i_2<String>,
    val name: String,
)
