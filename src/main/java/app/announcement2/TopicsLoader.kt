/*
 * Loads one page of up to 100 topics and maps each into a Tag2, with a cover image only when the
 * topic has an icon path.
 */
package app.announcement2

import app.images.FirstEntry
import app.model.Pagination
import app.model.Tag2
import app.paging.NoImage
import domain.ConfigProvider as AppConfig

/** 主題加載器 */
class TopicsLoader(
    private val source: TopicRepository,
) {
    suspend fun load(page: Int): Pagination<Tag2> {
        val data = source.api.getTopics(android.support.v4.media.session.b_2.o(source.tagStore), page, 100, 1)
        return Pagination(
            current = data.current,
            total = data.total,
            pageSize = data.pageSize,
            data = data.items.map {
                val previewDomain = (source.config as AppConfig).previewDomain
                // id!! throws on a null id and fails the whole page; promote is true only for 1,
                // and a null or empty icon path gets NoImage.
                Tag2(
                    id = it.id!!,
                    name = it.name.toString(),
                    promote = it.promote == 1,
                    cover =  if (!it.iconPath.isNullOrEmpty())
                        FirstEntry(20, previewDomain, it) else NoImage(null)
                )
            },
        )
    }
}
