/*
 * Renders a bottom sheet's chapter list as a callable class. The sheet's owner builds it with the
 * chapters and callbacks, then invokes it inside the sheet's column. Each row's tap starts hiding
 * the sheet and calls onRead straight away, without waiting for the hide to finish.
 */
package common

import actions.ActionCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.actions.ChapterInfo2
import kotlinx.coroutines.launch

/**
 * The novel detail's chapter sheet: every chapter by title, the one reading goes on at ([currentChapterId])
 * in the primary colour; a tap closes the sheet and opens the reader at that chapter through [onRead].
 */
@OptIn(ExperimentalMaterialApi::class)
class ChapterSheetContent(
    private val chapters: List<ChapterInfo2>,
    private val currentChapterId: String?,
    private val sheetState: ModalBottomSheetState,
    private val onRead: ActionCallback,
    private val novelId: String,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A scope tied to this composition is needed because hide() suspends and a click handler
        // is not a coroutine.
        val coroutineScope = rememberCoroutineScope()
        LazyColumn(Modifier.fillMaxWidth()) {
            items(chapters) { chapter ->
                Text(
                    chapter.title,
                    Modifier.fillMaxWidth().clickable {
                        // hide() runs in a launched coroutine, so onRead below fires before the
                        // sheet has finished closing.
                        coroutineScope.launch { sheetState.hide() }
                        // Opens the tapped chapter of this novel, with both trailing flags false.
                        onRead(novelId, chapter.id, false, false)
                    }.padding(16.dp),
                    color = if (chapter.id == currentChapterId) MaterialTheme.colors.primary else Color.Unspecified,
                )
            }
        }
    }
}
