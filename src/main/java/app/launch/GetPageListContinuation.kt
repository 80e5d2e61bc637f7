/*
 * Asks the popup ad loader to load a popup ad request, passing false for both flag arguments.
 */
package app.launch

import app.ad.AdRequest
import app.ads.AdConfig

@Suppress("CyclomaticComplexMethod", "NestedBlockDepth", "LongMethod")
private class GetPageListContinuation(
    private val viewModel: LaunchViewModel,
) {
    suspend fun invoke() {
        viewModel.popupAdLoader.load(AdRequest(type = AdConfig.Popup), false, false)
    }
}
