package app.cms.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.discover.navigation.NavGraphActions
import app.ui.component.ComicList

class LazyNovelSections {
    companion object {
        /**
         * sectionIndex is used as the group size, not a position, and is passed on as columnSize.
         */
        fun LazyListScope.addNovelItems(
            modifier: Modifier,
            novels: ComicList,
            sectionIndex: Int,
            onItemClick: NavGraphActions,
        ) {
            // One lazy item per group of sectionIndex novels
            val shelf = novels.chunked(sectionIndex)
            // chunked throws if sectionIndex is 0 or less. The last row may be short: 7 novels in
            // groups of 3 give rows of 3, 3 and 1.
            items(shelf) { row ->
                NovelSection(
                    modifier = modifier,
                    list = row,
                    columnSize = sectionIndex,
                    content = onItemClick,
                )
            }
        }
    }
}

/** One row of [list], [columnSize] novel covers wide (lazyRowSectionItem's novel cells); a click hands the novel's id (ActionValue) to [content]. */
@Composable
fun LazyItemScope.NovelSection(modifier: Modifier, list: List<Any?>, columnSize: Int, content: (Any?) -> Unit) =
    lazyRowSectionItem(listOf(list), modifier, columnSize, content, 1)(this, 0)
