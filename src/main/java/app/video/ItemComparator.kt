/*
 * Holds equality checks for pairs of nullable items: media items match by id, privilege videos by
 * privilege, and two nulls count as equal.
 */
package app.video

import app.model.MediaItem

object ItemComparator {

    val BY_VIDEO_ID: (MediaItem?, MediaItem?) -> Boolean = { oldItem, newItem ->
        val oldVideoId = oldItem?.id
        val newVideoId = newItem?.id
        oldVideoId==newVideoId
    }

    val BY_PRIVILEGE: (WatchPrivilegeVideo?, WatchPrivilegeVideo?) -> Boolean = { oldItem, newItem ->
        oldItem?.privilege== newItem?.privilege
    }
}
