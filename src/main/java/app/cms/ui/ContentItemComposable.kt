package app.cms.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ChapterInfo
import app.chapter.NovelCoverCard
import app.discover.navigation.NavGraphActions

/**
 * One cell of a CMS cover row (a LazyRow's item content): the cover at [items]' index, 120 dp wide
 * with an 8 dp gap after it, as VideoRowBuilder lays the comic row. Kind 1, the only one built, is a
 * novel row's cell: the novel's cover card on [title], without chapter info.
 */
class ContentItemComposable(
    private val items: List<*>,
    private val title: String?,
    private val onItemClick: NavGraphActions,
    @Suppress("unused") private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        NovelCoverCard(
            modifier = Modifier.padding(end = 8.dp).width(120.dp),
            item = items[index] as ChapterInfo,
            title = title,
            showChapter = false,
            onClick = remember(onItemClick) { { novel -> onItemClick(novel) } },
        )
    }
}
