package app.announcement2

import app.paging2.ActorDto
import app.images.FirstEntry
import app.model.Actor
import app.model.Gender
import app.model.ImagePath
import app.model.Pagination
import domain.ConfigProvider as AppConfig

/** 演員列表映射 */
class ActorListMapper(
    private val dto: Pagination<ActorDto>,
    private val repository: ContentLoader,
) {
    /**
     * A null id throws and fails the whole page. Missing name and origName become "不明", and
     * a missing cup becomes an empty string.
     */
    suspend fun map(): List<Actor> = dto.items.map { item ->
        val domain = (repository.config as AppConfig).previewDomain
        Actor(
            item.area,
            FirstEntry(15, domain, item),
            item.description,
            when (item.gender) { 1 -> Gender.Male; 2 -> Gender.Female; else -> Gender.Unknown },
            item.id ?: error("Actor.id is null"),
            item.regionId,
            item.name ?: "不明",
            item.origName ?: "不明",
            item.status,
            item.cup ?: "",
        )
    }
}
