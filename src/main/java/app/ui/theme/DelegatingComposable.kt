/*
 * Picks one of two wrappers on each composition, and the choice depends only on the fixed
 * caseIndex, so it never changes during the object's life.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import app.novel.net.SearchBar

/**
 * 按 caseIndex 把 darkTheme 与内容转交给 LeShiAppTheme 或 SearchBar。
 */
class DelegatingComposable (
    private val darkTheme: Boolean,
    private val content: @Composable () -> Unit,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 is matched exactly, so negative and positive values alike go to SearchBar, which
        // takes darkTheme as darkIcons.
        when (caseIndex) {
            0 ->  LeShiAppTheme(
                darkMode = darkTheme,
                content = content
            )

            else -> SearchBar(
                darkIcons = darkTheme,
                content = content
            )
        }
    }
}
