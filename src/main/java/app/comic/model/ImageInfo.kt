package app.comic.model

import java.io.File

/** One downloaded page of a comic chapter, with its pixel size read from the file's header. */
data class ImageInfo(
    val title: String,
    val chapterId: String,
    val comicId: String,
    val file: File,
    val width: Int,
    val height: Int,
)
