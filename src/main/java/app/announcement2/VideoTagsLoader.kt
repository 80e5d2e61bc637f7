/*
 * Loads one page of up to 100 verified video tags, with filters chosen by the media category, and
 * converts each item using the preview domain.
 */
package app.announcement2

import app.model.Category
import app.model.Pagination
import app.prefs.toVideoTag

/** 影片標籤加載器 */
class VideoTagsLoader(
    private val source: TopicRepository,
    private val mediaKind: Category,
) {
    suspend fun load(page: Int): Pagination<*> {
        val data = source.api.getTags(
            android.support.v4.media.session.b_2.o(source.tagStore),
            page,
            pageSize = 100,
            mediaType = if (mediaKind == Category.LongVideo) 2 else null,
            verified = 1,
            // 依類別的序號決定查詢代碼
            cloud = when (mediaKind.ordinal) {
                // Tied to ordinal, so reordering Category changes the query; ordinals 0, 2 and 3
                // send 1, 2 and 3, others send null.
                0 -> 1
                2 -> 2
                3 -> 3
                else -> null
            }
        )
        return Pagination(
            current = data.page,
            total = data.total,
            pageSize = data.pageSize,
            data = data.items.map { it.toVideoTag((source.config as AppConfig).previewDomain) },
        )
    }
}
