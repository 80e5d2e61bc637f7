/*
 * Shows the novel group as a lazy-list item. It fetches the ChannelViewModel from the current
 * ViewModelStoreOwner through Koin and collects its visibleFlow as the title. It then lays the
 * novels out in a horizontal row of width-computed cells, each drawn by a NovelItemSlot carrying
 * that title.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.actions.ChapterInfo
import app.channel.ChannelViewModel
import app.discover.navigation.NavGraphActions
import app.theme.CmsThemeLocals
import org.koin.androidx.compose.koinViewModel

/**
 * 小说分组：读取标题、构筑 NovelItemSlot。
 */
class NovelSectionItem(
    private val modifier: Modifier,
    private val state: ItemWidthMode,
    private val novels: List<Any>,
    private val onNovelClick: NavGraphActions
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Fails with an IllegalStateException when no owner is provided, since koinViewModel needs
        // one to scope the model.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val vm: ChannelViewModel = koinViewModel(viewModelStoreOwner = owner)
        // Starts as null before the flow emits and is collected only while the lifecycle is at
        // least started; the value is cast to String?.
        val channelTitle = vm.visibleFlow.collectAsStateWithLifecycle(initialValue = null).value as String?
        CmsContentLayout.LayoutHorizontalScrollableItemsAndOneHalf(
            modifier = modifier.padding(CmsThemeLocals.localThemeData.current.contentPadding),
            state = state,
            items = novels,
            itemContent = NovelItemSlot(channelTitle, onNovelClick)
        )
    }
}

/**
 * The novels' horizontal row: each of [items] (ChapterInfo) drawn by [itemContent] at the width that
 * shows [state]'s count of cells and a half, 8dp apart.
 */
@Composable
fun CmsContentLayout.LayoutHorizontalScrollableItemsAndOneHalf(modifier: Modifier, state: ItemWidthMode, items: List<Any>, itemContent: NovelItemSlot) =
    BoxWithConstraints(modifier) {
        // Uses maxWidth from BoxWithConstraints, so the cell width follows the space given to this
        // box.
        val width = itemWidth(state, maxWidth)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { items(items) { itemContent(width, it as ChapterInfo) } }
    }
