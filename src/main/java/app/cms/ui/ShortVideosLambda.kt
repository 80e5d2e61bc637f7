package app.cms.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channel.ChannelViewModel
import app.comic.CollectionItem
import app.discover.navigation.NavGraphActions
import app.theme.CmsThemeLocals
import org.koin.androidx.compose.koinViewModel

/**
 * The comic row of a CMS section: [itemWidthMode] covers and a half in view, scrolling sideways,
 * each a ComicItemContent with the channel view model's cover key.
 */
internal class ShortVideosLambda(
    private val modifier: Modifier,
    private val itemWidthMode: ItemWidthMode,
    private val comics: List<*>,
    private val onComicClick: NavGraphActions,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        val coverKey = koinViewModel<ChannelViewModel>().visibleFlow.collectAsStateWithLifecycle(null).value
        CmsContentLayout.LayoutHorizontalScrollableItemsAndOneHalf(
            modifier.padding(CmsThemeLocals.localThemeData.current.contentPadding),
            itemWidthMode,
            comics as List<CollectionItem>,
            ComicItemContent(coverKey.orEmpty(), onComicClick),
        )
    }
}
