/*
 * Fills a lazy row with one chip per element of options, each drawn by FilterChipItem: kind 0 has
 * it treat the list as producer options (item kind 1), and any other kind as regions (item kind
 * 2).
 */
package app.filter.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.flow.ItemKeyFunction

/** Fills a lazy row with the given producer options (kind 0) or regions (any other kind). */
class FilterChipGroup(
    private val options: List<*>,
    private val viewModel: FilterViewModel,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val list = options
                val content = FilterChipItem(list, viewModel, 1)
                // One item per list element, with a null content type and keys from
                // ItemKeyFunction over the same list; each index goes straight to the shared
                // content.
                scope.items(list.size, null, ItemKeyFunction(list, 19)) { index ->
                    content(this, index)
                }
            }
            else -> {
                val list = options
                val content = FilterChipItem(list, viewModel, 2)
                scope.items(list.size, null, ItemKeyFunction(list, 20)) { index ->
                    content(this, index)
                }
            }
        }
    }
}
