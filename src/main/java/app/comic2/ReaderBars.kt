package app.comic2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import app.comic.model.BottomSheetRequest
import effects.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The reader's pointer input: a tap shows the bars when hidden and hides them when shown. */
class BarsPointerInput(private val visible: MutableState<Boolean>) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = scope.detectTapGestures { visible.value = !visible.value }
}

/** How far the bottom bar slides: its whole height, down out of the screen and back. */
object SlideOffsets {
    val enterOffset: (Int) -> Int = { it }
    val exitOffset: (Int) -> Int = { it }
}

/** The reader's top bar: back (leaves the reader through [navigator]) and the title of the chapter on screen. */
@Composable
fun ComicTopBar(currentChapter: State<BottomSheetRequest?>, navigator: AppConfig) {
    Row(
        Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.8f)).systemBarsPadding().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("‹", Modifier.clickable { navigator.navigateUp() }.padding(end = 12.dp), color = Color.White)
        Text(currentChapter.value?.title ?: "", color = Color.White, maxLines = 1)
    }
}

/**
 * The reader's bottom bar: the previous and next chapters of [comicId] (the view model's navigation flow; taps, only
 * while [bottomBarVisible], switch the reader to them) and "選單", which opens the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ComicBottomBar(
    viewModel: ComicReaderViewModel,
    bottomBarVisible: State<Boolean>,
    navigator: AppConfig,
    comicId: String,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    @Suppress("UNCHECKED_CAST")
    val adjacent = (viewModel.navigationFlow.value as StateFlow<Pair<BottomSheetRequest?, BottomSheetRequest?>>).collectAsState().value
    fun go(chapter: BottomSheetRequest?) {
        if (chapter != null && chapter.comicId == comicId && bottomBarVisible.value) scope.launch { viewModel.switchChapter(chapter.id) }
    }
    Row(
        Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.8f)).systemBarsPadding().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text("上一章", Modifier.clickable { go(adjacent.first) }, color = if (adjacent.first != null) Color.White else Color.Gray)
        Text("選單", Modifier.clickable { scope.launch { sheetState.show() } }, color = Color.White)
        Text("下一章", Modifier.clickable { go(adjacent.second) }, color = if (adjacent.second != null) Color.White else Color.Gray)
    }
}
