/*
 * Downloads every page entry in parallel on the Default dispatcher with one shared PageDownloader,
 * then emits all resulting files as a single flattened list.
 */
package app.comic

import app.comic.model.ChapterEntry
import app.concurrent.parallelMap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

class ImageListLoader(
    private val urls: List<ChapterEntry>,
    private val cache: ComicRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<List<File>>) {
        val loader = PageDownloader(cache)
        collector.emit(
            urls.parallelMap(Dispatchers.Default) { loader(it) }.flatten()
        )
    }
}
