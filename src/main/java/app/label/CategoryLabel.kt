package app.label

import app.filter.ui.Category

/** The sort's name on its chip and in the filter summary. */
fun categoryLabel(category: Category): String = when (category) {
    Category.Mixed -> "綜合"
    Category.Newest -> "最新"
    Category.Hottest -> "最熱"
}
