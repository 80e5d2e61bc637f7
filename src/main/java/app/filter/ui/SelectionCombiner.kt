package app.filter.ui

import kotlin.NoWhenBranchMatchedException
import app.label.categoryLabel
import app.model.ProducerId
import app.model.RegionId

/** Builds the summary text of the selected category, filter option, region and producer option. */
class SelectionCombiner(
    private val viewModel: FilterViewModel,
) : suspend (Category, FilterOption, ProducerId?, RegionId?) -> String {
    override suspend fun invoke(
        category: Category,
        filterOption: FilterOption,
        producerId: ProducerId?,
        regionId: RegionId?,
    ): String {
        val producerValue = producerId?.value
        val regionValue = regionId?.value
        // A null regionValue matches no region, so regionPart stays empty.
        val region = viewModel.regions.value.firstOrNull { regionValue != null && it.id.value == regionValue }
        val producerOption = viewModel.producerOptions.value.firstOrNull { it.id == producerValue }
        val regionPart =
            if (regionValue != null && regionValue.length > 0 && region != null) "/" + region.name else ""
        val producerPart = if (producerValue != null && producerOption != null) "/" + producerOption.name else ""
        // Ordinal 0 adds nothing; ordinals above 3 throw NoWhenBranchMatchedException.
        val filterPart = when (filterOption.ordinal) {
            0 -> ""
            1 -> "/\u514d\u8cbb"
            2 -> "/VIP"
            3 -> "/\u91d1\u5e63"
            else -> throw NoWhenBranchMatchedException()
        }
        // The space is always added, so category label "X", VIP, region "A" and option "B" give
        // "X/VIP/A /B".
        return categoryLabel(category) + filterPart + regionPart + " " + producerPart
    }
}
