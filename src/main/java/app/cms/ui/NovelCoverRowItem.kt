/*
 * Builds a horizontal pager of novel covers inside a lazy item. The raw novels list goes to
 * EpubReaderPager, which is given FieldSelector's key and value selectors. Each cell is a
 * NovelPortraitCoverContent built from the chapter id observed from ChannelViewModel and the
 * navigation actions.
 */
package app.cms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channel.ChannelViewModel
import app.discover.navigation.NavGraphActions
import app.model.VideoItem
import org.koin.androidx.compose.koinViewModel

/** Lazy item rendering a horizontal row of novel portrait covers. */
class NovelCoverRowItem(
    private val modifier: Modifier,
    private val onItemClick: NavGraphActions,
    private val novels: List<*>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Null until visibleFlow emits; each new value recomposes the row and builds a fresh cell
        // renderer.
        val chapterClick: String? =
            koinViewModel<ChannelViewModel>().visibleFlow.collectAsStateWithLifecycle(initialValue = null).value
        EpubReaderPager(
            surfaceModifier = this@NovelCoverRowItem.modifier,
            pagerModifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            pagerContentPadding = PaddingValues(horizontal = 55.dp),
            spacedBy = 55.dp,
            list = novels,
            keySelector = FieldSelector.keySelector,
            factory = FieldSelector.valueSelector,
            cell = NovelPortraitCoverContent(chapterClick, onItemClick),
        )
    }
}
