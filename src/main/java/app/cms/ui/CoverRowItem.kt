/*
 * Turns a list of items into one lazy-list entry, and mode picks how that entry is drawn. Modes 0
 * and 1 both use the portrait cover row, but mode 1 first pads it with the theme's content padding
 * and routes clicks through a handler bound to a channel view model. Every other mode draws a
 * padded short-video backdrop inside a constraints-aware box.
 */
package app.cms.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chapter.VideoActionLambda as ShortVideoClickAction
import app.channel.ChannelViewModel
import app.discover.navigation.NavGraphActions
import app.theme.LocalThemeData
import org.koin.androidx.compose.koinViewModel

/**
 * Lazy list item that lays out [items] as a horizontal row of covers.
 * [mode] 0 shows portrait covers, 1 short video covers, any other value a short video pager.
 */
internal class CoverRowItem(
    private val modifier: Modifier,
    private val items: List<Any>,
    private val onClick: Function1<*, *>,
    private val mode: Int
) {

    /**
     * This constructor fixes mode at 2, so the entry always takes the backdrop branch; note that
     * it takes the click handler before the items.
     */
    constructor(modifier: Modifier, onClick: NavGraphActions, items: List<Any>) : this(modifier, items, onClick, 2)

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        when (mode) {
            0 -> PortraitHorizontalCover(modifier, items, onClick)
            1 -> {
                val viewModel: ChannelViewModel
                val modifier: Modifier
                viewModel = koinViewModel()
                // This local shadows the field, so the cover below gets the padded modifier while
                // this.modifier stays unchanged.
                modifier = this.modifier.padding(LocalThemeData.current.contentPadding)
                // The cast requires onClick to be NavGraphActions in this mode; any other
                // Function1 throws ClassCastException here.
                PortraitHorizontalCover(modifier, this.items, ShortVideoClickAction(viewModel, this.items, onClick as NavGraphActions))
            }
            else -> {

                val themeData = LocalThemeData.current
                val items = this.items

                // An empty list throws IllegalStateException before any layout runs, so callers
                // must filter out empty rows.
                check(items.isNotEmpty())
                val contentModifier = this.modifier.padding(themeData.contentPadding)
                // BoxWithConstraints makes the incoming size constraints available to the backdrop
                // content.
                BoxWithConstraints(contentModifier) {
                    ShortVideoBackdrop(themeData, items, onClick as NavGraphActions)
                }
            }
        }
    }
}
