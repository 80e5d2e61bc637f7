package app.wallet

import kotlinx.coroutines.CoroutineScope

/**
 * Reads the game user's status (whether the member exists and is enabled), then the marquee and
 * banners. A failure of the status read is handed to handleError.
 */
class EnableFlagCoroutine(private val viewModel: BrowseViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.syncRepo.refreshUserStatus()
        } catch (e: Throwable) {
            viewModel.handleError(e)
        }
        viewModel.syncRepo.refreshMarqueeBanner()
    }
}
