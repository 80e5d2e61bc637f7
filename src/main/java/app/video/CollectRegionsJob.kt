/*
 * Suspends while collecting the session store's flow into a PlayerFlowCollector given 0.
 */
package app.video

internal suspend fun collectRegionsJob(viewModel: PlayerViewModel) {
    viewModel.sessionStore.get().collect(PlayerFlowCollector(viewModel, 0))
}
