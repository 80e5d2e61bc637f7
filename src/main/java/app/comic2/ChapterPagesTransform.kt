/*
 * Forwards every value from the view model's page source for a chapter request into the given flow
 * collector.
 */
package app.comic2

import app.cms.ChapterRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ChapterPagesTransform(private val viewModel: ComicReaderViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, request: ChapterRequest) {
        collector.emitAll(viewModel.pageSource.load(request))
    }
}
