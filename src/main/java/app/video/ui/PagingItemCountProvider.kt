package app.video.ui

import androidx.paging.compose.c

/**
 * Re-reads the value on each invocation instead of capturing it once.
 */
class PagingItemCountProvider(private val pagingItems: c) : () -> Any? {
    override fun invoke(): Any? = pagingItems.d().a
}
