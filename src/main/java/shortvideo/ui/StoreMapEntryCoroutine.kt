package shortvideo.ui

import app.model.MediaItem
import model.VideoId

/**
 * Converts the item's entries and stores the result in the view model's map under the item's id.
 */
suspend fun VideoViewModel.storeMapEntry(item: MediaItem) {
    val converted = entriesConverter.convert(item.entries)
    val ownerId = item.id
    // Assigning a new map notifies state observers; an existing entry for the same id is
    // overwritten.
    val map = entriesByVideo.value.toMutableMap()
    map[VideoId(ownerId)] = converted
    entriesByVideo.value = map.toMap()
}
