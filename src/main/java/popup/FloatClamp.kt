package popup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.advertisement.AdClickHandler
import app.advertisement.VideoCard
import app.calreria.MainScreenActions
import app.launch.PopupCloseIcon
import app.launch.MainViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

object FloatClamp {
    /**
     * The popup ads of the main screen, once the announcements are done: the ad due over the screen (a tap opens it),
     * its close icon under it; closing moves the popup counter on to the next ad.
     */
    @Composable
    fun Show() {
        val viewModel = koinViewModel<MainViewModel>()
        val ad = viewModel.popupAds.collectAsStateWithLifecycle(null).value ?: return
        val close = MainScreenActions(13, viewModel)
        val clickHandler = koinInject<AdClickHandler>()
        Dialog(onDismissRequest = { close() }) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                VideoCard(ad, Modifier.fillMaxWidth().aspectRatio(ad.adConfig.aspectRatio()).clickable { clickHandler.onAdvertisementClick(ad) })
                IconButton(onClick = { close() }, modifier = Modifier.padding(top = 16.dp)) {
                    PopupCloseIcon()
                }
            }
        }
    }
}
