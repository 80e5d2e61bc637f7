/*
 * Reusable composable lambdas. Five of them render a fixed caption string in the theme's caption
 * style. The sixth builds the comic-cover test top bar, taking AppConfig from Koin and wiring its
 * back action to navigateUp. As vals, each lambda is created once and can be passed wherever a
 * content slot is expected.
 */
package app.develop.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.component.AppTopBar
import effects.AppConfig
import org.koin.compose.koinInject

internal val cdnStatusCaption: @Composable () -> Unit = {
    Text(text = "當App返回前景時，自動進行預覽CDN狀態(speed_ok是否正確回傳)檢查", style = MaterialTheme.typography.caption)
}

internal val cdnManualAddCaption: @Composable () -> Unit = {
    Text(text = "手動新增 影片預覽、影片高清、圖片下載等加速域名", style = MaterialTheme.typography.caption)
}

internal val ossSpeedOkCaption: @Composable () -> Unit = {
    Text(text = "檢測OSS中的speed_ok", style = MaterialTheme.typography.caption)
}

internal val moreCaption: @Composable () -> Unit = {
    Text(text = "更多", style = MaterialTheme.typography.caption)
}

internal val qatEnvCaption: @Composable () -> Unit = {
    Text(text = "如果使用QAT環境，則強制使用本色環境(m-qat.example)", style = MaterialTheme.typography.caption)
}

internal val testComicCoverLabel: @Composable () -> Unit = {
    val settings = koinInject<AppConfig>()
    AppTopBar(title = "Test Comic Cover", onBack = settings::navigateUp)
}
