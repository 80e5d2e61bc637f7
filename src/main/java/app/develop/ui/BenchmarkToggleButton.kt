/*
 * Returns a row's button label content: a stop-test label while running, otherwise a start-test
 * label.
 */
package app.develop.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

fun BenchmarkToggleButton(running: Boolean): @Composable RowScope.() -> Unit = {
    if (running) {
        Text("停止測試")
    } else {
        Text("開始測試")
    }
}
