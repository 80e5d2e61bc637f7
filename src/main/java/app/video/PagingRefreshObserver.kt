/*
 * Serves as a lifecycle event callback for a paged list, ignoring every event other than resume.
 */
package app.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.compose.LazyPagingItems

internal class PagingRefreshObserver(private val pagingItems: LazyPagingItems<*>) :
    (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            // Reload a non-empty list when the screen resumes.
            if (pagingItems.itemCount > 0) {
                // refresh() reloads the list from its start, so every page loaded so far is
                // fetched again.
                pagingItems.refresh()
            }
        }
    }
}
