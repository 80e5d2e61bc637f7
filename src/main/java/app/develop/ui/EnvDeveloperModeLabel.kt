/*
 * Shows a fixed caption hint, 4dp below the element above, saying a setting decides whether a
 * special gesture on the current version number opens developer mode.
 */
package app.develop.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 環境設定：開發者模式提示文字
 */
@Composable
internal fun EnvDeveloperModeLabel() {
    Text(
        "設定\"當前版本號\"是否開啟特殊手勢進入開發者模式",
        Modifier.padding(
            top = 4.dp
        ),
        style = MaterialTheme.typography.caption
    )
}
