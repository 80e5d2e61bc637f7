/*
 * Turns a tap on a producer into one callback argument, chosen by kind only when the lambda is
 * invoked.
 */
package app.flow

import app.model.Producer2
import domain.VideoQuery
import app.video.VideoListArgument
import kotlin.jvm.internal.Lambda

/**
 * Passes [item] to [callback]; for [kind] 1 it passes a video list argument
 * filtered to the producer instead.
 */
class CallbackLambda(
    @JvmField val callback: (Any) -> Unit,
    @JvmField val item: Producer2,
    @JvmField val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                callback(item)
                return
            }

            // Builds a query listing only this producer's videos, with a producers list holding
            // just its id, and keeps the id and name so the list page can show it as its title.
            1 -> {
                val entity = item
                val actorName: String = entity.name
                val query = VideoQuery(producers = listOf(entity.id))
                val argument = VideoListArgument(query = query, producerId = entity.id, pageTitle = actorName)
                callback(argument)
                return
            }

            else -> {
                callback(item)
                return
            }
        }
    }
}
