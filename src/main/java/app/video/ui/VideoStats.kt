/*
 * Draws a translucent dark-grey overlay of stream diagnostics in small white caption-sized text:
 * the m3u8 source, the stream key when one is set, and the bitrate. It resolves the player view
 * model from the nearest view model store through Koin. The overlay is shown only while the view
 * model's channelFlow has emitted true.
 */
package app.video.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.video.PlayerViewModel

@Composable
fun VideoStats(modifier: Modifier) {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = org.koin.androidx.compose.defaultExtras(owner)
    val koinScope = org.koin.compose.LocalKoinScope.current
    val viewModel = @OptIn(org.koin.core.annotation.KoinInternalApi::class) org.koin.androidx.viewmodel.resolveViewModel(
        PlayerViewModel::class,
        owner.viewModelStore,
        null,
        extras,
        null,
        koinScope,
        null
    ) as PlayerViewModel
    // Defaults to false, so the overlay stays hidden until the flow emits true; unlike the info
    // section, this collection ignores lifecycle state.
    val channelFlow = viewModel.channelFlow.collectAsState(false).value
    if (channelFlow) {
        // The background is applied before the padding, so the grey fill also covers the 4 dp
        // inset.
        Column(
            modifier = modifier
                .background(Color.DarkGray.copy(alpha = 0.5f))
                .padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val typography = MaterialTheme.typography

            val fontSize = typography.caption.fontSize

            Text(
                text = "m3u8(${viewModel.m3u8Source.value})",
                color = Color.White,
                fontSize = fontSize
            )
            // The key line is left out entirely when no key is set, rather than printing
            // key(null).
            if (viewModel.streamKey.value != null) {
                Text(
                    text = "key(${viewModel.streamKey.value})",
                    color = Color.White,
                    fontSize = fontSize
                )
            }
            Text(
                text = "bitrate(${viewModel.bitrate.value})",
                color = Color.White,
                fontSize = fontSize
            )
        }
    }
}
