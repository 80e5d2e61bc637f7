package mine

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar
import effects.AppConfig
import org.koin.compose.koinInject

/** The wallet's transactions; the repo holds no transaction endpoint or data, so the screen shows its bar only. */
@Composable
fun TransactionScreen() {
    val nav = koinInject<AppConfig>()
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = "交易記錄", onBack = nav::navigateUp)
    }
}
