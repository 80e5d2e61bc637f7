package chapter

import app.comic.model.BottomSheetRequest as ComicChapter
import app.comic.ComicRepository
import kotlinx.coroutines.flow.flatMapConcat

/**
 * 章节数据仓库
 *
 */
class ChapterRepository(private val source: ComicRepository) {

    /**
     * 加载章节的图片列表
     */
    fun loadChapterImages(chapter: ComicChapter) =
        source.getChapterFiles(chapter.ids).flatMapConcat { files ->
            source.getChapterImages(chapter.comicId, files, chapter)
        }

}
