/*
 * Registers a video list as a new playlist in the video repository under a random UUID, and
 * returns that id as the key for looking the playlist up.
 */
package app.prefs

import domain.Playlist
import domain.VideoDataSource
import domain.PlaylistId
import app.ui.component.ComicList
import kotlinx.collections.immutable.toImmutableList
import java.util.UUID
import app.announcement2.VideoRepository as VideoRepository2

class VideoQueue(private val repository: VideoDataSource) {
    fun enqueue(videos: ComicList, index: Int): String {
        val repo = repository as VideoRepository2
        val id = UUID.randomUUID().toString()
        val key = PlaylistId(value = id)
        // The index is stored without being checked against the list size.
        repo.playlists[key] = Playlist(videos, index)
        return id
    }

    /** Queues videos for the player, opened at index; returns the playlist id. */
    fun store(videos: List<*>, index: Int): String = enqueue(videos.toImmutableList(), index)
}
