package novel.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ChapterInfo2
import app.chapter.ChapterItem

/**
 * The novel detail's row of chapter buttons (ChapterItem, the novel chapter button), each by its title; a tap
 * hands its index to [onItemClick].
 */
@Composable
fun ChapterListRow(modifier: Modifier?, chapters: List<ChapterInfo2>, onItemClick: (Int) -> Unit) {
    LazyRow(
        (modifier ?: Modifier).fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(chapters, key = { _, chapter -> chapter.id }) { index, chapter ->
            ChapterItem(title = chapter.title, isCurrent = false, onClick = { onItemClick(index) })
        }
    }
}
