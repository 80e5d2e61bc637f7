/*
 * Returns page numbers 1..count from a count-only fetch; a count below 1 gives an empty list.
 */
package app.comic2

class IndexRangeBuilder(private val viewModel: PageViewModel) {

    suspend operator fun invoke(): List<Int> {

        val pageCount = viewModel.fetchPageCount(params = viewModel.settings.copy(countOnly = true))

        return (1..pageCount).toList()
    }
}
