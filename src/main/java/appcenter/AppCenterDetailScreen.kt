package appcenter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar
import effects.AppConfig
import org.koin.compose.koinInject

/**
 * An app of the app centre. The graph hands it nothing and nothing opens it (a tap in the app centre opens the app's
 * link, ActionLambda kind 4), and the repo holds no body for it, so it shows its bar only.
 */
@Composable
fun AppCenterDetailScreen() {
    val nav = koinInject<AppConfig>()
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = "應用詳情", onBack = nav::navigateUp)
    }
}
