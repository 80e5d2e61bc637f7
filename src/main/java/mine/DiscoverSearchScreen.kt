package mine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.toRoute
import app.calreria.ClickActionHandler
import app.discover.navigation.DiscoverRoutes
import app.flow.DiscoverResultScreen
import app.model.ActorId
import app.model.InlineText
import app.model.ProducerId
import app.video.NavCallback
import effects.AppConfig
import effects.currentEntry
import org.koin.compose.koinInject

/**
 * The graph's discover result destination: DiscoverResultScreen over the route's title and filters (producer, actor,
 * tag). Back and the video clicks are those ComposeBlockLambda gives its DiscoverResultScreen.
 */
@Composable
fun DiscoverSearchScreen() {
    val route = currentEntry().toRoute<DiscoverRoutes.Result>()
    val nav = koinInject<AppConfig>()
    val context = LocalContext.current
    val onAction = remember(context) { ClickActionHandler(context, 13) }
    DiscoverResultScreen(
        route.title ?: "", NavCallback(nav, 10), route.actorId?.let(::ActorId), route.producerId?.let(::ProducerId),
        route.tagId?.let(::InlineText), onAction,
    )
}
