package app.novel

import app.actions.ChapterRef
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Fetches and decrypts the chapter file [chapter] into the repository's cache. */
class SubmitChapterLambda(
    private val repository: NovelRepository,
    private val chapter: ChapterRef,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.downloadChapter(repository, chapter)
    }
}
