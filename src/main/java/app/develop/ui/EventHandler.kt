/*
 * Handles one event according to its kind. Kind 0 reads a BucketSiteName and, when its value is
 * non-null, sends that picture in the view model's scope. Any other kind stores the given
 * AdConfig, null included, as the selected region.
 */
package app.develop.ui

import androidx.lifecycle.viewModelScope
import app.ads.AdConfig
import app.model.BucketSiteName
import kotlinx.coroutines.launch

internal class EventHandler(private val kind: Int, private val viewModel: RegionViewModel) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val siteName = value as BucketSiteName?
                val pictureUrl = siteName?.value
                if (pictureUrl != null) {
                    viewModel.viewModelScope.launch {
                        SendPictureTask(viewModel, pictureUrl).run()
                    }
                }
            }
            else -> {
                val adConfig = value as AdConfig?
                viewModel.selectedRegion.value = adConfig
            }
        }
    }
}
