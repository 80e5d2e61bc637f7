package pagedgrid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.comic.CollectionItem
import app.smile.AvatarImage
import comic.model.ComicRef

/**
 * The search's comic results: a paged grid of covers, three a row, each titled with the searched [keyword] marked in
 * the primary colour. A tap hands the comic's [ComicRef] to [onItemClick].
 */
@Composable
fun PagedKeywordGrid(
    modifier: Modifier,
    results: LazyPagingItems<Any>,
    keyword: String?,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    onItemClick: (Any?) -> Unit,
) {
    KeywordCoverGrid(modifier, results, verticalArrangement, horizontalArrangement) { item ->
        val comic = item as CollectionItem
        KeywordCover({ onItemClick(ComicRef(comic.id)) }, comic.logoPath.collectAsState(null).value, comic.title, keyword)
    }
}

/** A paged grid of the search's results, three a row, with [cell] drawing each one loaded. */
@Composable
fun KeywordCoverGrid(
    modifier: Modifier,
    results: LazyPagingItems<Any>,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    cell: @Composable (Any) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
    ) {
        items(results.itemCount) { index -> results[index]?.let { cell(it) } }
    }
}

/** One result: its [cover] and its [title] with the searched [keyword] marked; a tap runs [onClick]. */
@Composable
fun KeywordCover(onClick: () -> Unit, cover: Any?, title: String, keyword: String?) {
    Column(Modifier.clickable(onClick = onClick)) {
        AvatarImage(Modifier.fillMaxWidth().aspectRatio(3f / 4f).clip(RoundedCornerShape(4.dp)), modelOrPicture = cover)
        Text(keywordMarked(title, keyword), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** [title] with each occurrence of [keyword] (ignoring case) in the primary colour. */
@Composable
fun keywordMarked(title: String, keyword: String?): AnnotatedString {
    val mark = SpanStyle(color = MaterialTheme.colors.primary)
    return buildAnnotatedString {
        append(title)
        if (keyword.isNullOrEmpty()) return@buildAnnotatedString
        var at = title.indexOf(keyword, ignoreCase = true)
        while (at >= 0) {
            addStyle(mark, at, at + keyword.length)
            at = title.indexOf(keyword, at + keyword.length, ignoreCase = true)
        }
    }
}
