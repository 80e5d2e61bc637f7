package app.comic2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Shared no-argument lambdas of the comic list: mode 0 starts a refresh, mode 1 asks the
 * factory for a paging source and the other modes build a new paging source.
 */
class ViewModelInitializer(
    val viewModel: PageViewModel,
    val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        0 -> {
            // These are separate launches, so the header refresh runs alongside the comic refresh
            // instead of after it.
            viewModel.viewModelScope.launch { viewModel.refreshComics() }
            viewModel.viewModelScope.launch { viewModel.refreshHeader() }
            Unit
        }
        1 -> viewModel.pagingSourceFactory.create()
        // Each call builds a fresh source, because a paging source cannot be reused once
        // invalidated.
        2 -> ComicListPagingSource(viewModel.repository, viewModel.category)
        else -> FilteredComicPagingSource(viewModel.repository, viewModel.category) { viewModel.loadFilters() }
    }
}
