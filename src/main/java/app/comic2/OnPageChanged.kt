package app.comic2

import app.comic.model.ChapterPageRef
import kotlin.coroutines.Continuation

/** Keeps the reading position that a settled page change carries. */
class OnPageChanged(
    private val viewModel: ComicReaderViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (value is ChapterPageRef) {
            viewModel.saveReadPositionUseCase.repository.saveReadPosition(value)
        }
    }
}
