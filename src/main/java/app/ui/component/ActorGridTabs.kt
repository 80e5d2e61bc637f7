package app.ui.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

/** [ActorGrid] under the names the my-videos tabs give it: the [items] labels over the [selectedIndex] pager. */
@Composable
fun ActorGrid(items: ImmutableList<String>, selectedIndex: PagerState, modifier: Modifier = Modifier, contentAlignment: Alignment, edgePadding: Dp) =
    ActorGrid(modifier, contentAlignment, items, selectedIndex, padding = edgePadding)
