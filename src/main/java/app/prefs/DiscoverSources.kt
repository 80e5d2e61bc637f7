package app.prefs

import android.support.v4.media.session.b_2
import app.model.Pagination
import app.model.Region
import app.model.RegionId
import app.model.Tag2
import app.paging.NoImage
import domain.TagRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.announcement2.TopicRepository
import app.announcement2.TopicsLoader

/** The regions the discover tabs start with before the server's list arrives: the catch-all entry. */
fun SettingsHolder.getRegions(): List<Region> = listOf(Region.ALL)

/** The regions of the server (GET video/region), in server order. */
suspend fun ZoneHolder.getRegions(): List<Region> =
    zone.regionSource.fetchRegion().items.map {
        Region(
            RegionId(checkNotNull(it.id)),
            it.name.orEmpty(),
            it.type,
            it.status == 1,
            it.actorStatus == 1,
            it.seqno,
            it.actorSeqno,
        )
    }

private val results = MutableStateFlow<List<Tag2>>(emptyList())

/** The topic tags the discover categories list after the fixed vendor and actor entries. */
fun ResultHolder.getResults(): Flow<List<Tag2>> = results

/** Nothing to reload here: the topics come in through [ModuleHolder.refresh]. */
suspend fun ResultHolder.refresh() = Unit

/** Loads the first page of topics into the discover categories. */
suspend fun ModuleHolder.refresh() {
    results.value = TopicsLoader(topicRepository).load(1).items
}

/** The tags of the discover tag pane, read with the holder's topic repository. */
val ReportHolder.api: TagReader get() = TagReader(topicRepository)

class TagReader(private val source: TopicRepository) {
    /** The tags of [request]'s level whose name matches, one page of 100. */
    suspend fun getTags(request: TagRequest): Pagination<Tag2> {
        val data = source.api.getTags(b_2.o(source.tagStore), 1, 100, name = request.name, level = request.level)
        return Pagination(
            current = data.current,
            total = data.total,
            pageSize = data.pageSize,
            data = data.items.map { Tag2(checkNotNull(it.id), it.name.orEmpty(), it.promote == 1, NoImage(null)) },
        )
    }
}

/** The tags the discover view model keeps for a later start; the actor reader has none of its own. */
fun ActorReader.getTags(): List<Tag2> = emptyList()
