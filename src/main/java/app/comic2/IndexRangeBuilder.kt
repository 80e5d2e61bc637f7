package app.comic2

import app.util3.AppUtils

class IndexRangeBuilder(private val viewModel: PageViewModel) {

    suspend operator fun invoke(): List<Int> {

        // Asks for the count only. A count of 0 or less gives an empty list.
        val pageCount = viewModel.fetchPageCount(params = viewModel.settings.copy(countOnly = true))

        return AppUtils.immutableList((0 until pageCount).toList())
    }
}
