package appcenter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar
import effects.AppConfig
import org.koin.compose.koinInject

/** An app of the app centre; its route carries no app and the repo holds no app data, so it shows its bar only. */
@Composable
fun AppCenterDetailScreen() {
    val nav = koinInject<AppConfig>()
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = "應用詳情", onBack = nav::navigateUp)
    }
}
