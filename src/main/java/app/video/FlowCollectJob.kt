package app.video

import re.n

internal class FlowCollectJob(
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke() {
        // Suspends while collection runs; every value goes to VideoEventCollector built with kind
        // 1.
        viewModel.userState.n(ItemComparator.BY_VIDEO_ID).collect(VideoEventCollector(viewModel, 1))
    }
}
