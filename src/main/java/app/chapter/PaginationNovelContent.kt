package app.chapter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

/** The novel list's paged grid: [PaginationNovelContentResult] over [items], on the list screen's route [title]. */
@Composable
fun PaginationNovelContent(
    modifier: Modifier,
    items: LazyPagingItems<*>,
    title: String,
    contentPadding: PaddingValues,
    onItemClick: (Any?) -> Unit,
) = PaginationNovelContentResult(modifier, items.typed(), title, contentPadding = contentPadding, navigateNovel = onItemClick)

/** The paged items as the element type the grid reads; the list's pager emits only novel items. */
@Suppress("UNCHECKED_CAST")
private fun <T : Any> LazyPagingItems<*>.typed() = this as LazyPagingItems<T>
