package app.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.actions.ActionValue

/** The novel list's paged grid: [PaginationNovelContentResult] over [items], on the list screen's route [title]; a tapped novel hands [onItemClick] its id, as the novel route takes it. */
@Composable
fun PaginationNovelContent(
    modifier: Modifier,
    items: LazyPagingItems<*>,
    title: String,
    contentPadding: PaddingValues,
    onItemClick: (Any?) -> Unit,
) = PaginationNovelContentResult(modifier, items.typed(), title, contentPadding = contentPadding, navigateNovel = { onItemClick(ActionValue(it.id)) })

/** The paged items as the element type the grid reads; the list's pager emits only novel items. */
@Suppress("UNCHECKED_CAST")
private fun <T : Any> LazyPagingItems<*>.typed() = this as LazyPagingItems<T>

/** The novel tab's paged grid: [PaginationNovelContentResult] over [items] with the given cells and spacing, on [pageTitle] (blank until known). */
@Composable
fun PaginationNovelContent(
    modifier: Modifier,
    items: LazyPagingItems<*>,
    pageTitle: String?,
    span: GridCells,
    verticalArrangement: Arrangement.Vertical,
    gridHorizontalArrangement: Arrangement.Horizontal,
    contentPadding: PaddingValues,
    onItemClick: (Any?) -> Unit,
) = PaginationNovelContentResult(modifier, items.typed(), pageTitle.orEmpty(), span, gridHorizontalArrangement, verticalArrangement, contentPadding) { onItemClick(ActionValue(it.id)) }
