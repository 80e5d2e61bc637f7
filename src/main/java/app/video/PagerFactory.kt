/*
 * Creates a paging loader on each invoke, chosen by switchId. Both kinds share the view model's
 * actorRepository and the query. Both also get a callback that writes each reported Long value
 * into the view model's current-page state.
 */
package app.video

import domain.VideoQuery
import videolist.VideoPageLoader
import videolist.VideoTotalPageLoader

internal class PagerFactory(
    private val viewModel: VideoListViewModel,
    private val params: VideoQuery,
    private val switchId: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Only 0 selects the loader fed by shuffled page indices; any other value, negatives
        // included, selects the total-page loader.
        return if (switchId == 0) {
            VideoPageLoader(
                repository = viewModel.actorRepository,
                params = params,
                totalPages = PageCountLoader(viewModel, params),
                onTotalGot = SetIntStateLambda(viewModel)
            )
        } else {
            VideoTotalPageLoader(
                repository = viewModel.actorRepository,
                params = params,
                onTotalGot = SetIntStateLambda(viewModel)
            )
        }
    }
}
