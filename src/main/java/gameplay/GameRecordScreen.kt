package gameplay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar
import effects.AppConfig
import org.koin.compose.koinInject

/** The game records; the repo holds no record endpoint or data, so the screen shows its bar only. */
@Composable
fun GameRecordScreen() {
    val nav = koinInject<AppConfig>()
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = "遊戲記錄", onBack = nav::navigateUp)
    }
}
