/*
 * Suspending extension that syncs the view model's video extras for the item's id.
 */
package shortvideo.ui

import app.model.MediaItem

suspend fun VideoViewModel.fetchVideoInfo(item: MediaItem) {
    syncVideoExtras(item.id)
}
