/*
 * Renders one lazy-list item as a grid header over the given items. It looks up a ChannelViewModel
 * through Koin and reads its visible value as the category. That category and the navigation
 * actions go into the ComicPageContent passed to GridHeaderFactory.GridHeader.
 */
package app.cms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channel.ChannelViewModel
import app.discover.navigation.NavGraphActions
import org.koin.androidx.compose.koinViewModel

class ComicPortraitItem(
    private val modifier: Modifier,
    private val content: NavGraphActions,
    private val items: List<*>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val viewModel: ChannelViewModel = koinViewModel()
        // This reads null until visibleFlow first emits, so ComicPageContent always gets a null
        // category on the first composition. Collection pauses while the lifecycle is below
        // STARTED.
        val category = viewModel.visibleFlow.collectAsStateWithLifecycle(initialValue = null).value
        GridHeaderFactory.GridHeader(
            modifier,
            Modifier.fillMaxWidth().padding(vertical = 32.dp),
            PaddingValues(horizontal = 55.dp),
            items,
            55.dp,
            FieldSelector.itemSelector,
            FieldSelector.titleSelector,
            ComicPageContent(category, content)
        )
    }
}
