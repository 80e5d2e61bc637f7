/*
 * Pairs a media item with its privilege; ItemComparator.BY_PRIVILEGE compares only the privilege.
 */
package app.video

import app.model.MediaItem
import app.model.Privilege

data class WatchPrivilegeVideo(
    val video: MediaItem, val privilege: Privilege
)
