/*
 * Suspends collecting userState, passing on only values that BY_VIDEO_ID does not match with the
 * previous one.
 */
package app.video

import kotlinx.coroutines.flow.distinctUntilChanged

internal class FlowCollectJob(
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke() {
        viewModel.userState.distinctUntilChanged(ItemComparator.BY_VIDEO_ID).collect(VideoEventCollector(viewModel, 1))
    }
}
