/*
 * On invoke, renders AppTopBar with one of three fixed titles picked by kind, and each back press
 * calls the stored content callback.
 */
package shortvideo.ui

import androidx.compose.runtime.Composable
import app.ui.component.AppTopBar

// Top bar of the test screens; kind picks the screen title.
class ScreenContentLambda(
    private val content: () -> Unit,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 and 1 have their own titles; any other value, negatives included, gets the
        // English title.
        when (kind) {
            0 -> AppTopBar(
                "測試短視頻愛心動畫",
                onBack = { content() }
            )
            1 -> AppTopBar(
                "測試下載漫畫圖片",
                onBack = { content() }
            )
            else -> AppTopBar(
                "Test Novel Cover",
                onBack = { content() }
            )
        }
    }
}
