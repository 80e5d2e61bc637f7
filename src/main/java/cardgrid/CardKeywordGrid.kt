package cardgrid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.actions.ActionValue
import app.actions.NovelInfo
import app.smile.AvatarImage
import pagedgrid.keywordMarked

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
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
    ) {
        items(results.itemCount) { index ->
            val novel = results[index] as NovelInfo? ?: return@items
            Column(Modifier.clickable { onItemClick(ActionValue(novel.id)) }) {
                AvatarImage(Modifier.fillMaxWidth().aspectRatio(3f / 4f).clip(RoundedCornerShape(4.dp)), modelOrPicture = novel.coverUrl())
                Text(keywordMarked(novel.title, keyword), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
