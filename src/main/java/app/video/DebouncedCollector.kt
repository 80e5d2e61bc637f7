package app.video

/**
 * 以 500ms 的 timeoutFlow 收集 [PlayerViewModel.pendingInput]，交給 [VideoEventCollector] 處理。
 */
suspend fun collectDebounced(viewModel: PlayerViewModel) {
    // Suspends the caller until the timed flow completes or is cancelled.
    viewModel.pendingInput.timeoutFlow(500L)
        .collect(VideoEventCollector(viewModel, 3))
}
