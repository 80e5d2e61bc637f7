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
import app.announcement2.ConfigRepository
import app.remote.ApiRequests
import app.remote.throwOnError
import app.remote.toPageResult
import com.evtanex.nova.data.json.Tag
import com.evtanex.nova.data.json.GetPaginationDataResponse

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
    }.also { ConfigRepository.regions = Pagination(1, it.size.toLong(), it.size, it) }

private val results = MutableStateFlow<List<Tag2>>(emptyList())

/** The first-level tags the discover categories list after the fixed vendor and actor entries. */
fun ResultHolder.getResults(): Flow<List<Tag2>> = results

/** Nothing to reload here: the first-level tags come in through [ModuleHolder.refresh]. */
suspend fun ResultHolder.refresh() = Unit

/** Loads the first-level tags into the discover categories. */
suspend fun ModuleHolder.refresh() {
    results.value = TagReader(topicRepository).getTags(TagRequest(null, 1)).items
}

/** The tags of the discover tag pane, read with the holder's topic repository. */
val ReportHolder.api: TagReader get() = TagReader(topicRepository)

class TagReader(private val source: TopicRepository) {
    // promote 1 keeps the promoted tags alone; null keeps them all.
    /** One page of 100 tags on [request]'s level, under the parent it names (GET video/tag). */
    suspend fun getTags(request: TagRequest, promote: Int? = null): Pagination<Tag2> {
        val header = with(ApiRequests) { b_2.o(source.tagStore).bearerHeader() }
        val response = source.api.apiService.fetchConfig().getTags(
            header, 1, 100, null, request.level, promote, null, request.parentName, null, null
        ) as GetPaginationDataResponse<Tag>
        response.throwOnError()
        val data = response.toPageResult()
        return Pagination(
            current = data.current,
            total = data.total,
            pageSize = data.pageSize,
            data = data.items.map { it.toTag2() },
        )
    }
}

/** A tag as the tag rows show it: no cover. */
fun Tag.toTag2() = Tag2(checkNotNull(id), name.orEmpty(), promote == 1, NoImage(null))

/** The tags the discover view model keeps for a later start; the actor reader has none of its own. */
fun ActorReader.getTags(): List<Tag2> = emptyList()
