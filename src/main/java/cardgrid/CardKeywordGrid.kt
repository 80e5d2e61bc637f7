package cardgrid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.actions.ActionValue
import app.actions.NovelInfo
import pagedgrid.KeywordCover
import pagedgrid.KeywordCoverGrid

/**
 * The search's novel results: a paged grid of novel cards, three a row, each titled with the searched [keyword]
 * marked. A tap hands the novel's id as an [ActionValue] to [onItemClick].
 */
@Composable
fun CardKeywordGrid(
    modifier: Modifier,
    results: LazyPagingItems<Any>,
    keyword: String?,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    onItemClick: (Any?) -> Unit,
) {
    KeywordCoverGrid(modifier, results, verticalArrangement, horizontalArrangement) { item ->
        val novel = item as NovelInfo
        KeywordCover({ onItemClick(ActionValue(novel.id)) }, novel.coverUrl(), novel.title, keyword)
    }
}
