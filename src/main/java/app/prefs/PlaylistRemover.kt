/*
 * Removes a playlist by id from the repository's playlist map and returns the removed entry.
 */
package app.prefs

import domain.Playlist
import domain.PlaylistId
import domain.VideoDataSource
import app.announcement2.VideoRepository as VideoRepository2
import java.util.NoSuchElementException

class PlaylistRemover(private val database: VideoDataSource) {
    /**
     * 移除播放清單
     *
     * @param id 播放清單 ID
     * @throws NoSuchElementException 如果播放清單不存在
     * @return 被移除的播放清單
     */
    fun removePlaylist(id: String): Playlist {
        // The cast throws ClassCastException unless the source is an app.announcement2
        // VideoRepository.
        val repository = database as VideoRepository2
        val playlists = repository.playlists
        // Looking up before removing lets a missing id throw without changing the map.
        val playlist = playlists[PlaylistId(id)]
            ?: throw NoSuchElementException("Playlist $id not found")
        playlists.remove(PlaylistId(id))
        return playlist
    }
}
