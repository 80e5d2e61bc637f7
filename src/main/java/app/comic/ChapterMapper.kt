/*
 * Maps a parsed comic chapter into a BottomSheetRequest, throwing IllegalStateException when
 * comicId, id, title, seq or buy is null. seq and buy are narrowed to Int, and each page URL
 * becomes a ChapterEntry carrying both ids; a missing page list yields an empty list.
 */
package app.comic

import app.comic.model.BottomSheetRequest
import app.comic.model.ChapterEntry
import com.evtanex.nova.feature.comic.data.json.ComicChapter
import domain.ConfigProvider

class ChapterMapper(private val source: ConfigProvider) {
    fun map(model: ComicChapter): BottomSheetRequest {
        val comicId = model.comicId ?: error("Required value was null.")
        val id = model.id ?: error("Required value was null.")
        // The cover value is built in two layers: the CDN reference wrapped in mode 0, then that
        // result wrapped in mode 1.
        val coverSites = ChapterCollectorFlow(source.comicCdnRef, model, 0)
        val coverUrl = ChapterCollectorFlow(coverSites, model, 1)
        return BottomSheetRequest(
            id,
            comicId,
            coverUrl,
            model.title ?: error("Required value was null."),
            model.seq?.toInt() ?: error("Required value was null."),
            model.buy?.toInt() ?: error("Required value was null."),
            model.pageUrls
                ?.map { ChapterEntry(it, comicId, id) }
                ?: emptyList(),
            model.prefixName,
        )
    }
}
