/*
 * Maps one chapter to a flow for the reader. Kind 0 merges the download states of its page files
 * into one load state; other kinds follow the repository's chapter list to the next chapter. A
 * null chapter gives one null.
 */
package novel.ui

import app.actions.ChapterInfo2
import app.novel.NovelRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import state.ErrorState
import state.LoadState
import state.LoadSuccess
import state.LoadingState
import java.io.File
import kotlin.coroutines.Continuation

/**
 * What the reader shows for the chapter: [kind] 0 its text as a load state (the files decrypted, read in order),
 * 1 the chapter after it, null at the last one.
 */
class ChapterFlowTransform(
    private val completion: Continuation<Unit>?,
    private val viewModel: NovelViewModel2,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val chapter = value as ChapterInfo2?
        val repository = viewModel.fetchAction.source as NovelRepository
        if (chapter == null) {
            collector.emit(null)
            return
        }
        when (kind) {
            // getOrPut registers an empty state flow in the repository's map for any page not yet
            // tracked. A null state counts as neither error nor success, so it keeps the chapter
            // loading.
            0 -> collector.emitAll(
                combine(chapter.pageUrls.map { repository.chapterDownloadStates.getOrPut(it) { MutableStateFlow(null) } }) { states ->
                    when {
                        // One failed page turns the whole chapter into that error.
                        states.any { it is ErrorState } -> states.first { it is ErrorState } as LoadState<*>
                        // Page files are read in pageUrls order and joined without separators; a
                        // null file adds nothing.
                        states.all { it is LoadSuccess<*> } ->
                            LoadSuccess(states.joinToString("") { ((it as LoadSuccess<*>).data as File?)?.readText() ?: "" })
                        else -> LoadingState
                    }
                }
            )
            else -> collector.emitAll(
                repository.chapters.map { list ->
                    val chapters = list.filter { it.novelId == chapter.novelId }.sortedBy { it.seq }
                    // E.g. in seq order [a, b, c], chapter b gives c; at c the index 3 is past the
                    // end, so getOrNull gives null.
                    chapters.getOrNull(chapters.indexOfFirst { it.id == chapter.id } + 1)
                }
            )
        }
    }
}
