@file:JvmName("DeviceIdViewModel")

package account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.auth.showStyledToast
import app.launch.LandingLinkLoader
import app.launch.LaunchViewModel
import org.koin.androidx.compose.koinViewModel
import utils.createQrCodeBitmap

/**
 * The share card drawn by ShareComposeView: the landing link promoted for the agent's invite code,
 * as its QR code and as text. The link comes from LandingLinkLoader, as in the launch flow; until it
 * arrives the card is empty, and a failure shows as a toast.
 */
@Composable
fun content() {
    val launchViewModel: LaunchViewModel = koinViewModel()
    val context = LocalContext.current
    var link by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(launchViewModel) {
        LandingLinkLoader(launchViewModel, { context.showStyledToast("$it") }, { link = it }, null)(this)
    }
    Column(
        modifier = Modifier.background(Color.White).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val current = link
        if (current != null) {
            // The QR code is drawn again only when the link changes.
            val bitmap = remember(current) { createQrCodeBitmap(current).asImageBitmap() }
            Image(bitmap = bitmap, contentDescription = null, modifier = Modifier.size(200.dp))
            Text(text = current, modifier = Modifier.padding(top = 8.dp), color = Color.Black)
        }
    }
}
