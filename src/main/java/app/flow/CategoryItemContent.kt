/*
 * Renders one category row as a composable item lambda, marked selected when it equals the view
 * model's current category; a tap calls setCategory.
 */
package app.flow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class CategoryItemContent(
    private val categories: List<DiscoverCategory>,
    private val viewModel: DiscoverViewModel
) : Function2<LazyItemScope, Int, Unit> {
    @Composable
    override fun invoke(
        scope: LazyItemScope, index: Int) {
       // Before collection delivers the flow's value, the null initial value leaves every row
       // unselected.
       val selected = categories[index] == viewModel
           .categoryStateFlow
           .collectAsStateWithLifecycle(null)
           .value

        CategoryText(
            category = categories[index],
            selected = selected,
            onClick = viewModel::setCategory,
        )

    }

}
