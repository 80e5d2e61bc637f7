package app.actions

import app.model.Pagination
import kotlinx.coroutines.flow.MutableStateFlow

/** The novels, their chapters and the reader's font size, as NovelRepository serves them. */
interface NovelRepositoryRef {
    fun getNovelFlow(id: String): MutableStateFlow<NovelInfo?>

    /** novel id -> favorite count */
    fun getReadPositionFlow(id: String): MutableStateFlow<Int?>

    suspend fun fetchComics(request: NovelRequest): Pagination<NovelInfo>

    suspend fun loadNovels(key: String)

    suspend fun syncNovelStates(id: String)

    suspend fun fetchChapters(request: ChapterRequest): Pagination<ChapterInfo2>

    suspend fun fetchChapterKey(chapterId: String): String

    suspend fun addFavorite(id: String)

    suspend fun removeFavorite(id: String)

    suspend fun incrementProgress(id: String, page: String)

    suspend fun increaseFontSize()

    suspend fun decreaseFontSize()
}
