/*
 * Passes the index held in the reader state to the navigator's view model, lowering it by one when
 * the order is reversed.
 */
package novel.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import reader.ReaderState

/**
 * Updates chapter index based on chapter state.
 */
class ChapterIndexUpdater(
    val reverseOrder: Boolean,
    val navigator: NovelReaderViewModel,
    val chapterState: MutableState<ReaderState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null index leaves the navigator untouched. With reverseOrder, an index of 5 is sent as
        // 4 and an index of 0 as -1.
        chapterState.value.index?.let { localChapterResult ->
            val newIndex = if (reverseOrder) localChapterResult - 1 else localChapterResult
            navigator.setChapterIndex(newIndex)
        }
    }
}
