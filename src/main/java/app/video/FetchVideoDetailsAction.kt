/*
 * Reads at most one actor tagged with the owner's actor id and publishes it, or a blank
 * placeholder actor, to the owner's state. It then looks up a category whose id matches the
 * actor's region id.
 */
package app.video

import app.model.Actor
import app.model.ActorId
import app.model.Gender
import app.model.Pagination
import domain.ContentQuery
import app.paging.NoImage

class FetchVideoDetailsAction(private val owner: ActorVideoViewModel) {

    @Suppress("ComplexMethod", "ReturnCount", "NestedBlockDepth")
    suspend operator fun invoke() {
        val actorId = owner.actorId?.let(::ActorId)
        // With no actor id, listOfNotNull leaves the tag list empty.
        val query = ContentQuery(
            page = 1, pageSize = 1, tags = listOfNotNull(actorId?.value)
        )
        owner.videoRepository.readActors(query).let(Pagination<Actor>::items).firstOrNull().let { a: Actor? ->
            if (a == null) owner.errorMessageState.value = Actor(null, NoImage(null), null, Gender.Unknown, "", null, "", "", null, "")
            else owner.errorMessageState.value = a
            // The category lookup runs only when an actor was found with a region id; otherwise
            // loadingState is left unchanged.
            a?.regionId?.let { regionId ->
                val v = owner.historyRepository.data.items.find { category -> category.id.value == regionId }
                owner.loadingState.value = v
            }

        }
    }
}
