/*
 * Wraps a single MediaItem as a ShortVideoEntry.
 */
package shortvideo.ui

import app.model.MediaItem

data class VideoContent(val video: MediaItem) : ShortVideoEntry()
