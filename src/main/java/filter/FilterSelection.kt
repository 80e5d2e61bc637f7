package filter

/** A choice made in the filter group [key]: its [value], and whether it is the one already selected. */
class FilterSelection(val key: String, val value: String, val isSelected: Boolean)
