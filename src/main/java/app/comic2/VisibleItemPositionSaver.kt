/*
 * Saves the reading position of the first visible list item, takes its chapter from the image at
 * that index, and reports the outcome through a type-0 SaveResultLogger.
 */
package app.comic2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.comic.state.ReadComicViewState

class VisibleItemPositionSaver(
    private val viewModel: ComicReaderViewModel,
    private val chapterState: State<ReadComicViewState>,
    private val isLogEnabled: Boolean,
    private val context: Context,
    private val listState: LazyListState,
    ) {

    suspend operator fun invoke() {
        val index = listState.firstVisibleItemIndex
        val offset = listState.firstVisibleItemScrollOffset

        // The index must exist in the images list and hold a non-null image, or this throws.
        viewModel.saveReadPosition(
            viewModel.comicId,
            chapterState.value.images[index]!!.chapterId,
            index,
            offset,
            SaveResultLogger(0, isLogEnabled, context),
        )
    }
}
