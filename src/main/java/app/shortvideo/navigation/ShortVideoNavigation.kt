package app.shortvideo.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

/**
 * 构建短视频播放路由
 */
fun NavGraphBuilder.composeShortVideoPlayerScreen(
    onBack: (String) -> Unit,
    onNavigate: (String) -> Unit,
) {
    // toRoute decodes PlayerRoute from each back stack entry, so every entry plays its own videoId
    // and index.
    composable<PlayerRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<PlayerRoute>()
        val videoId = route.videoId
        ShortVideoPlayerHost {
            ShortVideoPlayerScreen(videoId, route.index, onBack, onNavigate)
        }
    }
}
