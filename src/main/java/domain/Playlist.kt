package domain

import app.ui.component.ComicList

/**
 * A list queued for the short-video player under its PlaylistId: the videos and the place the
 * player opens at.
 */
data class Playlist(val videos: ComicList, val count: Int)

@JvmInline
value class PlaylistId(val value: String)
