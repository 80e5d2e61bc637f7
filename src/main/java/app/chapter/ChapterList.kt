/*
 * Renders a horizontal row of chapter buttons and keeps its scroll position in step with the view
 * model. ChapterListRow watches vm.list through snapshotFlow, clamps that value into the chapter
 * range and scrolls the LazyRow there. Each item counts as current when its chapter value equals
 * viewSelect.value, and a click calls vm.centerNovel with that value. ChapterItem picks the active
 * or inactive theme style and draws a fixed-width, single-line title.
 */
package app.chapter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.component.BorderColors
import app.ui.component.applyIf
import app.ui.component.applyIfNotNull
import androidx.compose.runtime.IntState as IpHolder
import app.ui.component.border
import app.ui.component.radius
import kotlinx.coroutines.flow.collectLatest
import novel.theme.LocalNovelScreenThemeData
import novel.ui.NovelViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ChapterListRow(
    modifier: Modifier,
    chapterList: List<Int>,
    viewSelect: IpHolder
) {
    // maxIndex is -1 for an empty list, and the collector below then returns without scrolling.
    val maxIndex = chapterList.size - 1
    val listState = rememberLazyListState()

    val vm = koinViewModel<NovelViewModel>()
    // Keyed on vm and maxIndex, so the collector restarts when the view model instance or the
    // chapter count changes.
    // collectLatest drops a pending scroll once a newer index arrives.
    LaunchedEffect(vm, maxIndex) {
        snapshotFlow { vm.list }
            .collectLatest { index ->
                if (maxIndex < 0) return@collectLatest
                // With 10 chapters maxIndex is 9, so an index of 12 scrolls to 9 and an index of
                // -1 scrolls to 0.
                val safeIndex = index.coerceIn(0, maxIndex)
                // The scroll is skipped when the first visible item already matches, so repeated
                // emissions of the same index cause no jump.
                if (listState.firstVisibleItemIndex != safeIndex) {
                    listState.scrollToItem(safeIndex)
                }
            }
    }

    LazyRow(
        modifier = modifier
            .fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each chapter value is also the item key, so the values in chapterList must be distinct.
        chapterList.forEach { init ->
            item(
                key = init,
            ) {
                // The title shows the zero-based value plus one, so a value of 0 displays as "1
                // 世".
                ChapterItem(
                    title = "${init + 1} 世",
                    isCurrent = (init)==viewSelect.value,
                    onClick = {
                        vm.centerNovel(init)
                    }
                )
            }
        }
    }
}

@Composable
fun ChapterItem(
    title: String,
    isCurrent: Boolean,
    onClick: () -> Unit
){
    val novelTheme = LocalNovelScreenThemeData.current
    // Both styles come from LocalNovelScreenThemeData, so the row follows whatever theme the
    // enclosing screen provides.
    val chapter = if (isCurrent) novelTheme.chapterActiveButtonStyle else novelTheme.chapterInactiveButtonStyle

    Text(
        modifier = Modifier
            .applyIfNotNull(chapter.border){
                border(it)
            }
            .applyIf(
                chapter.background is BorderColors
            ) {
                background(
                    brush = (chapter.background as BorderColors).brush,
                    shape = RoundedCornerShape(chapter.radius))
            }
            .width(107.dp)
            .clickable(onClick = remember(onClick) { { onClick() } })
            .padding(8.dp),
        textAlign = TextAlign.Center,
        text = title,
        style = chapter.titleStyle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
