/*
 * Clears the launch message and any launch dialog, then runs LaunchSequence on the IO dispatcher,
 * returning only after it and its scope's children finish.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchStarter(
    private val viewModel: LaunchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._launchMessage.value = null
        viewModel.showDialog(LaunchDialog.None)
        val waitForSplashAds = viewModel.waitForSplashAds
        withContext(Dispatchers.IO, LaunchSequence(viewModel, waitForSplashAds))
    }
}
