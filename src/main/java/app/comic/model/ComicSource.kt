package app.comic.model

import app.comic.CollectionItem
import app.model.Pagination
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/** The comic data the list, detail and reader pages work from. */
interface ComicSource {
    /** Fetches, decrypts and unpacks the chapter file [key] into its cache directory. */
    suspend fun downloadPage(key: ChapterEntry)

    /** Adds the comic to the member's favourites. */
    suspend fun syncComic(comicId: String)

    fun getComicState(comicId: String): MutableStateFlow<CollectionItem?>

    suspend fun getFirstChapter(comicId: String): BottomSheetRequest?

    suspend fun fetchComicChapters(q: PageQuery): Pagination<BottomSheetRequest>

    fun getChapterCacheDir(chapter: ChapterEntry): File

    /** Loads every chapter of the comic. */
    suspend fun loadComics(tagId: String)

    /** Removes the comic from the member's favourites. */
    suspend fun loadComicDetail(comicId: String)

    /** Records that the member read the chapter [lastReadChapterId] of the comic. */
    suspend fun updateComicStatus(comicId: String, lastReadChapterId: String)
}
