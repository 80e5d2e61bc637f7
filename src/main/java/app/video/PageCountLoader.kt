/*
 * Returns a suspend loader that counts pages for the query with public videos shown, then yields
 * the indices 0 until that count, shuffled.
 */
package app.video

import app.util.shuffledCopy
import domain.VideoQuery

@Suppress("FunctionName")
internal fun PageCountLoader(viewModel: VideoListViewModel, params: VideoQuery): suspend () -> List<Int> = {
    val query = params.copy(showPublic = true)
    val pageCount = viewModel.countPages(query)
    val pages = buildList {
        repeat(pageCount) { add(it) }
    }
    shuffledCopy(pages)
}
