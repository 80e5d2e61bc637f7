/*
 * Shows a fixed caption hint, 4dp below the element above, saying that if the routes were broken,
 * tapping restart clears the recorded ExternalHotlines.
 */
package app.develop.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 環境設定：外部熱線 hint
 */
@Composable
internal fun EnvHotlineHintText() {
    Text(
        "是否搞壞線路，點擊重新啟動會清除已記錄的ExternalHotlines",
        Modifier.padding(
            top = 4.dp
        ),
        style = MaterialTheme.typography.caption
    )
}
