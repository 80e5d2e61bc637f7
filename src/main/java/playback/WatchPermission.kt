package playback

/**
 * What the member may watch of a video: [Full] plays the whole video, [Free] only its preview.
 */
sealed class WatchPermission {
    /** The preview, open to everyone. */
    object Free : WatchPermission()

    /** The whole video: a free video, a bought one, or a VIP video for a VIP member. */
    object Full : WatchPermission()

    /** The permission's name, as the debug panel shows it. */
    fun describe(): String = if (this == Full) "Full" else "Free"
}
