package app.develop.ui

import app.announcement2.CdnRouteChecker
import kotlinx.coroutines.CoroutineScope

/**
 * PreferenceAction mode 1, the CDN domain list's pull to refresh (as ActionProvider mode 1 is the OSS list's):
 * reloads the CDN host lists of the CDN route store behind [viewModel]'s content source. A failure is printed.
 */
internal fun DeveloperCoroutine(viewModel: DeveloperViewModel): suspend CoroutineScope.() -> Unit = {
    try {
        (viewModel.contentSource.configProvider as CdnRouteChecker).refreshHostLists()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
