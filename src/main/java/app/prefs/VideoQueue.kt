package app.prefs

import domain.PendingVideo
import domain.VideoDataSource
import domain.VideoKey
import app.ui.component.ComicList
import java.util.UUID
import app.announcement2.VideoRepository2

class VideoQueue(private val repository: VideoDataSource) {
    fun enqueue(videos: ComicList, index: Int): String {
        // Throws ClassCastException if the source is not a VideoRepository2.
        val repo = repository as VideoRepository2
        // A random id keys each entry, so queuing the same list twice never overwrites an entry.
        val id = UUID.randomUUID().toString()
        val key = VideoKey(value = id)
        repo.pendingVideos[key] = PendingVideo(videos, index)
        return id
    }
}
