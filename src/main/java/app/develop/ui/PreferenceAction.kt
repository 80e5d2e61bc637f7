/*
 * Mode selects what this zero-argument callback on DeveloperViewModel does. Mode 0 navigates up,
 * mode 1 launches DeveloperCoroutine in the view model scope, and the other modes return a value:
 * a preview-CDN preference lookup, or a cached value or mode selection for a content target.
 */
package app.develop.ui

import androidx.lifecycle.viewModelScope
import app.model.ContentTarget
import kotlinx.coroutines.launch

class PreferenceAction(
    val owner: DeveloperViewModel,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Targets come as get/select pairs: Comic at 2 and 3, Novel at 5 and 6, Original at 7 and
        // 8, Picture at 9 and 10, and Preview at 11 and any higher mode. Mode 4 looks up the
        // health-check key with true as its second argument.
        return when (mode) {
            0 -> {
                owner.appConfig.navigateUp()
                Unit
            }
            1 -> {
                val viewModel = owner
                viewModel.viewModelScope.launch(block = DeveloperCoroutine(viewModel))
                Unit
            }
            2 -> owner.cacheRepository.get(ContentTarget.Comic)
            3 -> owner.contentSource.selectMode(ContentTarget.Comic)
            4 -> owner.preferences.lookup("enable_preview_cdn_health_check", true)
            5 -> owner.cacheRepository.get(ContentTarget.Novel)
            6 -> owner.contentSource.selectMode(ContentTarget.Novel)
            7 -> owner.cacheRepository.get(ContentTarget.Original)
            8 -> owner.contentSource.selectMode(ContentTarget.Original)
            9 -> owner.cacheRepository.get(ContentTarget.Picture)
            10 -> owner.contentSource.selectMode(ContentTarget.Picture)
            11 -> owner.cacheRepository.get(ContentTarget.Preview)
            else -> owner.contentSource.selectMode(ContentTarget.Preview)
        }
    }
}
