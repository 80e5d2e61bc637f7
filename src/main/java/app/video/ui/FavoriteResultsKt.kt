package app.video.ui

import androidx.compose.runtime.Composable
import com.evtanex.nova.core.logging.NovaLogger

private val logger by NovaLogger()

@Composable
fun ObserveFavoriteResults() {
    // Its two loads were PlayerViewModel's loadActorVideos ("loadViewCounts", frame app/video/ViewModelKey) and
    // loadActors ("filterAvailableItems", frame ListSuspendState2) in compiled form; PlayerViewModel's init runs both for every video.
}
