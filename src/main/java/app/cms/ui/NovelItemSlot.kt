/*
 * Renders one novel cover card at a given width, always without the chapter line, labelled with
 * the title supplied at construction.
 */
package app.cms.ui

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.actions.ChapterInfo
import app.chapter.NovelCoverCard
import app.discover.navigation.NavGraphActions

/**
 * NovelCoverCard 生成器：传递 modifier/item/title/showChapter/onClick。
 */
class NovelItemSlot(
    private val novelListViewTitle: String?,
    private val onNovelClick: NavGraphActions
) {
    @Composable
    operator fun invoke(modifier: Dp, novel: ChapterInfo) {
        // The click lambda is remembered per onNovelClick, so recompositions reuse it until the
        // action object changes.
        NovelCoverCard(modifier = Modifier.width(modifier), item = novel, title = novelListViewTitle, showChapter = false, onClick = remember(onNovelClick) { { onNovelClick(it) } })
    }
}
