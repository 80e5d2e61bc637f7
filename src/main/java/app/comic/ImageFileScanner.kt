/*
 * Measures each downloaded page image and emits one list of ImageInfo holding the title, chapter
 * ids, file and pixel size. Files are handled in order, and the list is emitted only once every
 * file has passed the size check.
 */
package app.comic

import android.graphics.BitmapFactory
import app.comic.model.BottomSheetRequest
import app.comic.model.ImageInfo
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class ImageFileScanner(
    private val files: List<File>,
    private val cache: ComicRepository,
    private val chapter: BottomSheetRequest,
    private val title: String,
) {
    suspend fun scan(emitter: FlowCollector<List<ImageInfo>>) {
        emitter.emit(
            files.map { file ->
                val options = BitmapFactory.Options()
                // Bounds-only decoding fills outWidth and outHeight from the header without
                // allocating pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, options)
                // A file BitmapFactory cannot read leaves the sizes at -1 and fails this check; an
                // 800×1200 page passes and logs aspectRatio about 0.667.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    cache.getLogger4().debug("file => ${file.absolutePath}")
                    cache.getLogger4().debug(
                        "width = ${options.outWidth}, " + "height = ${options.outHeight}, " + "aspectRatio = ${options.outWidth.toFloat() / options.outHeight}"
                    )
                    return@map ImageInfo(
                        title,
                        chapter.id,
                        chapter.comicId,
                        file,
                        options.outWidth,
                        options.outHeight,
                    )
                } else {
                    // Throwing here aborts the whole scan, so nothing is emitted for the chapter.
                    throw RuntimeException("Invalid image file: ${file.absolutePath}")
                }
            },
        )
    }
}
