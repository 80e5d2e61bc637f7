/*
 * Shows a list of novels as a horizontally scrolling lazy row. The title comes from the channel
 * view model's flow, and the list, title and click actions are passed to the row's content
 * builder.
 */
package app.cms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.channel.ChannelViewModel
import app.discover.navigation.NavGraphActions
import app.ui.component.ComicList
import org.koin.androidx.compose.koinViewModel

internal class NovelRowItem(private val modifier: Modifier, private val novels: ComicList, private val onItemClick: NavGraphActions) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        val contentPadding = 8.dp
        val viewModel: ChannelViewModel = koinViewModel()
        // The title starts as null and each emission from the flow recomposes the row with the new
        // value.
        val title by viewModel.visibleFlow.collectAsState(initial = null)
        // The positional order is start, top, end, bottom, so this gives 8dp on each side, none on
        // top and 8dp below.
        val contentPadding1 = PaddingValues(contentPadding, 0.dp, contentPadding, 8.dp)
        LazyRow(
            modifier,
            contentPadding = contentPadding1,
            content = LazyRowContent2(novels,title,onItemClick)
        )
    }
}
