package app.playlist

import app.model.Profile
import app.prefs.NodeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The short-video player's member status, read from the signed-in member's profile: whether the member is a VIP.
 * A VIP watches the whole of every video and sees no ad pages.
 */
class PlaylistConfig(private val nodeSource: NodeSource) {
    @Suppress("UNCHECKED_CAST")
    fun provide(): Flow<Boolean> = (nodeSource.node as Flow<Profile>).map { it.isVip }
}
