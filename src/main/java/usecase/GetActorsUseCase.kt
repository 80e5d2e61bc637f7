/*
 * Passes an actor query straight to the actor reader and returns the page it reads.
 */
package usecase

import app.model.Actor
import app.model.Pagination
import app.prefs.ActorReader
import domain.ContentQuery

/** One page of actors (GET video/actor). */
class GetActorsUseCase(private val actorReader: ActorReader) {
    suspend operator fun invoke(query: ContentQuery): Pagination<Actor> = actorReader.readActors(query)
}
