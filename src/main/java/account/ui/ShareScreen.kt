package account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar
import effects.AppConfig
import org.koin.compose.koinInject

/**
 * The share page (route app.event.DismissEvent, which the CMS screen's share preview opens): the share card
 * (ShareComposeView: the landing link as QR code and text), whose QR image ShareScreenLambda saves to the gallery.
 */
@Composable
fun ShareScreen() {
    val navigator = koinInject<AppConfig>()
    Column(Modifier.fillMaxSize().statusBarsPadding(), horizontalAlignment = Alignment.CenterHorizontally) {
        AppTopBar(title = "分享", onBack = navigator::navigateUp)
        ShareScreenLambda()
    }
}
