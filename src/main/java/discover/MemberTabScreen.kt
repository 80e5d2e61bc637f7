package discover

import account.ui.MyVideosScreen
import androidx.compose.runtime.Composable
import androidx.navigation.toRoute
import app.calreria.ClickActionHandler
import app.discover.navigation.NavGraphActions
import effects.AppConfig
import effects.currentEntry
import member.MemberTabRoute
import org.koin.compose.koinInject

/** My videos for the route's tab type: comics, novels and shorts open through the navigator, videos through [onVideoClick]. */
@Composable
fun MemberTabScreen(onVideoClick: ClickActionHandler) {
    val nav = koinInject<AppConfig>()
    MyVideosScreen(
        type = currentEntry().toRoute<MemberTabRoute>().type,
        comicNav = NavGraphActions(nav, 7),
        videoHandler = onVideoClick,
        novelNav = NavGraphActions(nav, 8),
        shortNav = NavGraphActions(nav, 11),
    )
}
