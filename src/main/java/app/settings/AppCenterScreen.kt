package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar
import effects.AppConfig
import org.koin.compose.koinInject

/**
 * The app centre. As a bottom tab it has no back button; opened over another screen it has one.
 * The repo holds no partner-app list or endpoint for it, so it shows its bar only.
 */
@Composable
fun AppCenterScreen(showBackButton: Boolean = false) {
    val nav = koinInject<AppConfig>()
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = "應用中心", onBack = if (showBackButton) nav::navigateUp else null)
    }
}
