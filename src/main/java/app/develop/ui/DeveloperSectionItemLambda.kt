/*
 * Picks a developer-settings list row by index; each row gets a trailing toggle built from
 * ToggleStateContent over the same view model.
 */
package app.develop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class DeveloperSectionItemLambda(
    private val screen: DeveloperViewModel,
    private val index: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Only index 0 gets the debug-mode tile; every other index, including negatives and values
        // above 1, gets the experimental playback-speed tile with toggle 1.
        when (index) {
            0 -> {
                ListTile(
                    title = "除錯模式",
                    trailing = { ToggleStateContent(screen, 0)() },
                )
            }
            else -> {
                ListTile(
                    title = "播放速度統計",
                    subtitle = "實驗功能",
                    trailing = { ToggleStateContent(screen, 1)() },
                )
            }
        }
    }
}
