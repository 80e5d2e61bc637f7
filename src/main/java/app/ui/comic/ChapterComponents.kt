package app.ui.comic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chapter.BrushBackgroundModifier
import app.chapter.VideoActionLambda
import app.comic2.ActionLambda
import app.comic2.ReadPositionViewModel
import app.ui.component.BorderColors
import app.ui.component.applyIf
import app.ui.component.applyIfNotNull
import app.locals.LocalReaderSettings
import app.video.ui.VideoScreenActions
import app.wallet.MultiActionTask
import org.koin.androidx.compose.koinViewModel

object ChapterComponents {

    /**
     * Displays a horizontal list of selectable chapters.
     *
     * The list is scrolled by [ScrollToChapterCollector] whenever the view model's chapter flow emits.
     */
    @Composable
    fun ChapterListRow(
        modifier: Modifier,
        chapterList: List<*>,
        actions: VideoScreenActions
    ) {
        val listState = rememberLazyListState()
        // The view model is resolved through the current ViewModelStoreOwner, so composables under
        // the same owner share it.
        val chapterDownloadService: ReadPositionViewModel = koinViewModel()

        // Keyed on the view model and the chapter list. A new chapterList restarts collection, so the
        // collector always uses the current list.
        LaunchedEffect(chapterDownloadService, chapterList) {
            ScrollToChapterCollector(chapterDownloadService, chapterList, listState)()
        }

        LazyRow(
            modifier = modifier
                .fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = VideoActionLambda(chapterList, chapterDownloadService, actions, 23)
        )
    }


    /**
     * A single, clickable chapter item within the [ChapterListRow].
     *
     * @param title The title of the chapter to display.
     * @param selected Whether this chapter is the currently selected/read one.
     * @param task The action to execute when the item is clicked.
     */
    @Composable
    fun ChapterItem(
        title: String,
        selected: Boolean,
        task: MultiActionTask
    ) {
        // Read from the composition local, so the item recomposes when reader settings or
        // selection change.
        val style = LocalReaderSettings.current.run {
            if (selected) selectedChapterStyle else chapterStyle
        }
        Text(
            text = title,
            modifier = Modifier
                .applyIfNotNull(style.border, BorderLambda.SECONDARY_BORDER)
                .applyIf(style.background is BorderColors, BrushBackgroundModifier(style, 8))
                .width(107.dp)
                .clickable(onClick = remember(task) { ActionLambda(task, 7) })
                .padding(8.dp)
                ,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style =style. titleStyle
            )
    }
}
