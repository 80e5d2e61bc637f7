/*
 * Shows one actor's cell in the grid, with the avatar path collected from a flow and a name that
 * may be null. A tap builds a video query filtered to that actor's id.
 */
package app.video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.Actor
import app.video.ui.AvatarAndNameCell
import domain.VideoQuery

/** One actor of the grid; a tap hands the actor's video list on as a [VideoListArgument]. */
@Composable
internal fun BoxScope.ActorGridItemContent(
    actor: Actor,
    onActorClick: (VideoListArgument) -> Unit,
) {
    // Keying on the id ties the remembered click lambda to this actor, so it stays with the right
    // actor when grid items move.
    key(actor.id) {
        val modifier = Modifier.fillMaxSize()
        val onClick = remember(onActorClick, actor) {
            {
                onActorClick(
                    VideoListArgument(query = VideoQuery(actors = listOf(actor.id)), actorId = actor.id, pageTitle = actor.name)
                )
            }
        }
        // The avatar is null until the path flow first emits. A null name shows as an empty
        // string.
        AvatarAndNameCell(modifier, actor.absoluteAvatarPath.collectAsStateWithLifecycle(null).value, actor.name.orEmpty(), onClick = onClick)
    }
}
