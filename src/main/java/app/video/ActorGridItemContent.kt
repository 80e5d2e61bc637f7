package app.video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model.ActorId

@Composable
private fun BoxScope.ActorGridItemContent(
    actor: ActorModel,
    onActorClick: (ActorId) -> Unit,
) {
    // Keying on the id keeps composition state with the same actor when the list reorders.
    key(actor.id) {
        val modifier = Modifier.fillMaxSize()
        // The click lambda is rebuilt only when the callback or actor changes.
        val onClick = remember(onActorClick, actor) {
            {
                onActorClick(actor.id)
            }
        }
        ActorCell(modifier, actor, onClick)
    }
}
