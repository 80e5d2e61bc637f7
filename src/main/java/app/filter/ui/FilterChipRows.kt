/*
 * Fills a lazy row from the view model's own lists through FilterChipItem: kind 0 draws
 * filterOptions as filter chips (item kind 0), and any other kind draws sortOptions with item kind
 * 3, which casts each element to Category.
 */
package app.filter.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.flow.ItemKeyFunction

/** Fills a lazy row with the view model's filter options (kind 0) or sort options (any other kind). */
class FilterChipRows(
    private val viewModel: FilterViewModel,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val list = viewModel.filterOptions
                val content = FilterChipItem(list, viewModel, 0)
                // One item per element, with a null content type and keys from ItemKeyFunction
                // over the same list.
                scope.items(list.size, null, ItemKeyFunction(list, 18)) { index ->
                    content(this, index)
                }
            }
            else -> {
                val list = viewModel.sortOptions
                val content = FilterChipItem(list, viewModel, 3)
                scope.items(list.size, null, ItemKeyFunction(list, 21)) { index ->
                    content(this, index)
                }
            }
        }
    }
}
