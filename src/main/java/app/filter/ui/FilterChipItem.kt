/*
 * Draws one OptionChip for the element at index, casting it by kind and deriving three things from
 * it: the chip label, the selected state from a view-model flow collected as Compose state, and a
 * click action that ActionLambda2 builds over the view model and that element. FilterChipGroup and
 * FilterChipRows create this class, so the kind they pass decides which cast applies, and an
 * element of another type throws ClassCastException.
 */
package app.filter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlin.NoWhenBranchMatchedException
import app.flow.ActionLambda2
import app.label.categoryLabel
import app.model.Region

/**
 * Content of one chip in a filter row. [kind] tells which option list [items] holds:
 * 0 filter options, 1 producer options, 2 regions, anything else categories.
 */
class FilterChipItem(
    private val items: List<*>,
    private val viewModel: FilterViewModel,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val filterOption = items[index] as FilterOption
                // Ordinals 0 to 3 each get a fixed label, and any higher ordinal throws NoWhenBranchMatchedException.
                val text = when (filterOption.ordinal) {
                    0 -> "\u5168\u90e8"
                    1 -> "\u514d\u8cbb"
                    2 -> "VIP"
                    3 -> "\u91d1\u5e63"
                    else -> throw NoWhenBranchMatchedException()
                }
                OptionChip(
                    text,
                    filterOption == viewModel.selectedFilterOption.collectAsState(false).value,
                    ActionLambda2(9, viewModel, filterOption),
                )
            }
            1 -> {
                val producerOption = items[index] as ProducerOption
                val regionId = viewModel.selectedFlow.collectAsState(null).value
                // The chip is selected when the producer option's id equals the value inside
                // selectedFlow's current element, and a null element gives a null selectedId.
                val selectedId = regionId?.value
                OptionChip(
                    producerOption.name,
                    producerOption.id == selectedId,
                    ActionLambda2(7, viewModel, producerOption),
                )
            }
            2 -> {
                val region = items[index] as Region
                val producerId = viewModel.searchFlow.collectAsState(null).value
                val selectedId = producerId?.value
                OptionChip(
                    region.name,
                    selectedId != null && region.id.value == selectedId,
                    ActionLambda2(8, viewModel, region),
                )
            }
            else -> {
                val category = items[index] as Category
                OptionChip(
                    categoryLabel(category),
                    category == viewModel.selectedCategory.collectAsState(false).value,
                    ActionLambda2(6, viewModel, category),
                )
            }
        }
    }
}
