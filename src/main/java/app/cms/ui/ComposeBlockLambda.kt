/*
 * Chooses one of three composable blocks by an integer tag and casts four untyped arguments to
 * whatever that block needs. Tag 0 lays out short-video covers in a horizontal row where the next
 * item is half shown. Tag 1 shows a discover result screen. Any other tag shows a status caption
 * and a dropdown menu. The caller must pass the arguments in the types each tag expects.
 */
package app.cms.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.CmsThemeLocals
import app.channel.ChannelViewModel
import app.discover.navigation.NavGraphActions
import app.ui.component.ComicList
import app.model.VideoItem
import app.develop.ui.DevelopViewModel
import app.develop.ui.ToggleStateAction
import app.model.ContentTarget
import app.flow.DiscoverResultScreen
import app.calreria.ClickActionHandler
import app.filter.ui.FilterLambda
import app.video.NavCallback
import app.util3.ComposeArgs
import effects.AppConfig
import app.ui.component.KoinCompositionLocals

/**
 * Each field is typed Any and is read differently per tag; for example, modifier is a Modifier for
 * tag 0, a title String for tag 1 and a State<Boolean> otherwise.
 */
internal class ComposeBlockLambda(
    private val modifier: Any,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val type: Int
) {
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> {
                // Second is read both as List<VideoItem> for the row and as ComicList for each
                // item's click handler, so one object must satisfy both casts.
                CmsContentLayout.LayoutHorizontalScrollableItemsAndOneHalf(
                    modifier = (modifier as Modifier).padding(CmsThemeLocals.localThemeData.current.contentPadding),
                    itemWidthMode = first as ItemWidthMode,
                    items = second as List<VideoItem>,
                    content = @Composable { width, video ->
                        ShortVideoItemContent(
                            context = third as ChannelViewModel,
                            videoList = second as ComicList,
                            clicks = fourth as NavGraphActions
                        )(width, video)
                    }
                )
            }
            1 -> {
                val koinScope = KoinCompositionLocals.current
                // Resolves AppConfig from the current Koin composition scope to build the
                // navigation callback.
                val config = ComposeArgs.getInstance(AppConfig::class.java, koinScope, null, null)
                DiscoverResultScreen(
                    title = modifier as String,
                    navCallback = NavCallback(config, 10),
                    target = first as String,
                    behaviorId = second as String,
                    logo = third as String,
                    clickHandler = ClickActionHandler(fourth as Context, 13)
                )
            }
            else -> {
                if ((modifier as State<Boolean>).value) {
                    Text(text = "使用中", style = MaterialTheme.typography.caption)
                }
                val expanded = first as MutableState<Boolean>
                val b = expanded.value
                // Keyed on the state object, so the dismiss action is rebuilt only when a
                // different MutableState is passed.
                val onDismiss = remember(expanded) { ToggleStateAction(expanded, 1) }
                DropdownMenu(
                    expanded = b,
                    onDismissRequest = onDismiss::invoke,
                    content = { FilterLambda(expanded, second as DevelopViewModel, third as ContentTarget, fourth as String, 3)(this) }
                )
            }
        }
    }
}
