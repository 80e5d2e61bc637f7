/*
 * Renders the item at a given index of a lazy list as a 108 dp wide NovelCoverCard. The title is
 * passed as the card's coverType, and the shared NavGraphActions handles taps on any item.
 */
package novel.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ChapterInfo
import app.chapter.NovelCoverCard
import app.discover.navigation.NavGraphActions

class NovelItemContent(
    private val items: List<ChapterInfo>,
    private val title: String,
    private val onItemClick: NavGraphActions
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        NovelCoverCard(
            modifier = Modifier.width(108.dp),
            item = items[index],
            coverType = title,
            onItemClick = onItemClick
        )
    }

}
