/*
 * Supplies a navigation destination's composable content. The constructor captures every value the
 * screen needs, and invoke resolves the dark-theme flag and passes it, with a
 * SearchComposableLambda, to SearchBar.Container.
 */
package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.drawable.ChannelState
import app.theme3.ThemeMode
import app.theme3.ThemeModeHelper
import app.novel.net.SearchBar
import search.ui.SearchComposableLambda
import image.ImageRequest
import app.calreria.ClickActionHandler

class CmsScreenComposable(
    private val darkTheme: Boolean?,
    private val theme: ImageRequest,
    private val pagerState: PagerState,
    private val pageIndex: Int,
    private val items: ChannelState,
    private val contentPadding: PaddingValues,
    private val onBack: ClickActionHandler,
    private val onSelect: ClickActionHandler,
    private val content: (Any?, Any?, Any?) -> Any?,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // An explicit darkTheme wins, and only when it is null is the flag read from the current
        // LocalThemeMode, true exactly when that mode equals ThemeMode.Light.
        val isDarkTheme = darkTheme ?: (ThemeModeHelper.LocalThemeMode.current == ThemeMode.Light)
        // The animation scope and back-stack entry go unused, and all inputs come from the
        // constructor.
        SearchBar.Container(
            isDarkTheme,
            SearchComposableLambda(theme, pagerState, pageIndex, items, contentPadding, onBack, onSelect, content),
        )
    }
}
