package app.chapter

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions.ChapterInfo

/** A novel grid's cell: the novel's cover card on the list's [route] title, without chapter info; a click hands the novel to [navigateNovel]. */
fun NovelSectionContent(route: String, navigateNovel: (ChapterInfo) -> Unit): @Composable LazyGridItemScope.(ChapterInfo) -> Unit = { novel ->
    NovelCoverCard(modifier = Modifier, item = novel, title = route, showChapter = false, onClick = navigateNovel)
}
