/*
 * A lifecycle event callback that reloads the paging items whenever its owner resumes, as long as
 * they already hold entries.
 */
package app.ui.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.compose.LazyPagingItems

internal class PagingRefreshObserver(
    private val lazyPagingItems: LazyPagingItems<*>
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        val cond = Lifecycle.Event.ON_RESUME == event
        if (!cond) return

        // An empty list is never refreshed here. For example, a resume with itemCount 0 returns
        // without calling refresh.
        if (lazyPagingItems.itemCount <= 0) return

        lazyPagingItems.refresh()
    }
}
