package app.comic2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import app.comic.navigation.NavRouteData
import app.develop.ui.ConfigViewModel
import app.develop.ui.ShortVideoListItem
import app.model.MediaItem
import effects.AppConfig

/**
 * Shared one-argument callback; [kind] selects which UI action runs on the two captured values.
 * Only the kinds that callers in the repo build are here: 1 (ScreenLambda's landing link), 2 and 3
 * (the comic reader's navigation options) and 7 (the developer short-video grid).
 */
class UiActionLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    override fun invoke(output: Any?): Any? = when (kind) {
        // The promoted landing link opens in the browser; the context is captured with it.
        1 -> (captured as UriHandler).openUri(output as String)

        // Reader options: a replacing route first pops the current entry, as ActionLambda2 kind 2
        // does for the novel reader. Kind 2 captures the controller, kind 3 the navigator.
        2 -> if ((captured as NavRouteData).replace) (extra as NavHostController).popBackStack() else Unit

        3 -> if ((captured as NavRouteData).replace) (extra as AppConfig).navController().popBackStack() else Unit

        7 -> {
            val list = captured as List<MediaItem>
            (output as LazyGridScope).items(list.size, itemContent = ShortVideoListItem(list, extra as ConfigViewModel))
        }

        else -> throw IllegalArgumentException("UiActionLambda kind $kind")
    }
}
